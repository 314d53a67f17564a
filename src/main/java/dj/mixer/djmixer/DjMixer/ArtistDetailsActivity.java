/*
 * Shows all songs of one artist: onCreate loads the artist for the "artistId" extra, joins the
 * songs of its albums into one list through getSongs and passes that list to showSongs.
 * onSongItemClick maps a row position back into the same list for onSongAction.
 */
package dj.mixer.djmixer.DjMixer;

import android.os.Bundle;
import android.view.View;

import app.music.library.data.loader.ArtistLoader;

import dj.mixer.djmixer.DjMixer.Model.Artist;
import dj.mixer.djmixer.DjMixer.Model.Songs;

import java.util.ArrayList;

/**
 * The songs of the artist whose id is the "artistId" extra; a row previews its song or offers it
 * (LibSongsAdapter type "artist").
 */
public class ArtistDetailsActivity extends BaseActivity {
    private ArrayList<Songs> songs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Artist artist = ArtistLoader.getArtist(this, getIntent().getLongExtra("artistId", -1));
        // getSongs builds a new list on each call, so this one is kept and reused for click
        // lookups.
        songs = artist.getSongs();
        showSongs(artist.getName(), songs, "artist");
    }

    public void onSongItemClick(int position, View view, String action, boolean checked) {
        onSongAction(this, view, action, songs.get(position));
    }
}
