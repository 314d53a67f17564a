/*
 * Lists the songs from SongLoader by name and artist and plays them through one MediaPlayer that
 * the activity owns. A list position is also the index into songs. playingPosition records which
 * song the player holds, so play can tell a repeat tap, which pauses or resumes, from a new
 * choice, which resets the player and loads the song. The player is released when the activity is
 * destroyed.
 */
package dj.mixer.djmixer.loop;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.music.library.data.loader.SongLoader;

import dj.mixer.djmixer.DjMixer.Model.Songs;
import dj.mixer.djmixer.R;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The user's songs; a tap plays a song, a second tap on it pauses or resumes it.
 */
public class MND_MyMusicActivity extends AppCompatActivity {
    private ArrayList<Songs> songs;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * -1 means no song is loaded; the field is set only after a load has prepared and started.
     */
    private int playingPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_list);
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.my_music_title);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        songs = SongLoader.getAllSongs(this);
        ArrayList<String> names = new ArrayList<>();
        for (Songs song : songs) {
            // The artist goes on a second line under the song name in each row.
            names.add(song.name + "\n" + song.artistName);
        }
        findViewById(R.id.tvNoData).setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
        ListView listView = findViewById(R.id.lvSongs);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> play(position));
    }

    private void play(int position) {
        try {
            if (position == playingPosition) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
            } else {
                // Cleared before loading, so a failed setDataSource or prepare leaves no position
                // naming a song the player doesn't hold, and the next tap on that song retries the
                // load.
                playingPosition = -1;
                mediaPlayer.reset();
                mediaPlayer.setDataSource(songs.get(position).data);
                // The synchronous prepare returns only when the source is ready, so start can
                // follow at once.
                mediaPlayer.prepare();
                mediaPlayer.start();
                playingPosition = position;
            }
        } catch (IOException e) {
            // On an I/O failure the error is only printed, and the player stays reset with nothing
            // loaded.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }
}
