/*
 * Loads the songs once with SongLoader and shows their names in a plain list. names and songs
 * share indexes, so the position of a tapped row picks the matching song, whose data field goes
 * back to the caller before the screen finishes.
 */
package dj.mixer.djmixer.activity.MultiDrums;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.music.library.data.loader.SongLoader;

import dj.mixer.djmixer.DjMixer.Model.Songs;
import dj.mixer.djmixer.R;

import java.util.ArrayList;

/**
 * Lists the device's songs; the chosen one's file path is returned as "song_uri" with RESULT_OK.
 */
public class CNX_SongPickerActivity extends AppCompatActivity {
    private ArrayList<Songs> songs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_list);
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.song_picker_title);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        songs = SongLoader.getAllSongs(this);
        ArrayList<String> names = new ArrayList<>();
        for (Songs song : songs) {
            names.add(song.name);
        }
        // An empty library shows the no-data text over an empty list.
        findViewById(R.id.tvNoData).setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
        ListView listView = findViewById(R.id.lvSongs);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Leaving with back instead gives the caller a non-OK result, and both drum screens
            // ignore that result.
            setResult(RESULT_OK, new Intent().putExtra("song_uri", songs.get(position).data));
            finish();
        });
    }
}
