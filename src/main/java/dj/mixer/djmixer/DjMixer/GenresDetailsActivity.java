/*
 * Shows the songs of one genre: onCreate reads a Genres object from the "genres" extra, loads its
 * songs by genre id and hands them with the genre name to showSongs. onSongItemClick passes the
 * song at the clicked position to onSongAction.
 */
package dj.mixer.djmixer.DjMixer;

import android.os.Bundle;
import android.view.View;

import app.music.library.data.loader.GenreLoader;

import dj.mixer.djmixer.DjMixer.Model.Genres;
import dj.mixer.djmixer.DjMixer.Model.Songs;

import java.util.ArrayList;

/**
 * The songs of the genre given as the "genres" extra; a row previews its song or offers it
 * (LibSongsAdapter type "genres").
 */
public class GenresDetailsActivity extends BaseActivity {
    private ArrayList<Songs> songs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be present; without it this is null and the next line throws.
        Genres genres = getIntent().getParcelableExtra("genres");
        songs = GenreLoader.getSongs(this, genres.genreId);
        showSongs(genres.genreName, songs, "genres");
    }

    public void onSongItemClick(int position, View view, String action, boolean checked) {
        onSongAction(this, view, action, songs.get(position));
    }
}
