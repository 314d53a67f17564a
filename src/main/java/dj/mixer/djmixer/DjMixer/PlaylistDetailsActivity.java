/*
 * Shows the songs of one playlist: onCreate takes the Playlist parcel from the "playList" extra,
 * loads the playlist's songs by its id and passes them with its name to showSongs. onSongItemClick
 * sends the song at the clicked position to onSongAction.
 */
package dj.mixer.djmixer.DjMixer;

import android.os.Bundle;
import android.view.View;

import app.music.library.data.loader.PlaylistLoader;

import dj.mixer.djmixer.DjMixer.Model.Playlist;
import dj.mixer.djmixer.DjMixer.Model.Songs;

import java.util.ArrayList;

/**
 * The songs of the playlist given as the "playList" extra, in play order; a row previews its song
 * or offers it (LibSongsAdapter type "playlist").
 */
public class PlaylistDetailsActivity extends BaseActivity {
    private ArrayList<Songs> songs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key is "playList" with a capital L; a sender that spells it any other way leaves
        // this null, and the next line throws.
        Playlist playlist = getIntent().getParcelableExtra("playList");
        songs = PlaylistLoader.getPlaylistSongs(this, playlist.id);
        showSongs(playlist.name, songs, "playlist");
    }

    public void onSongItemClick(int position, View view, String action, boolean checked) {
        onSongAction(this, view, action, songs.get(position));
    }
}
