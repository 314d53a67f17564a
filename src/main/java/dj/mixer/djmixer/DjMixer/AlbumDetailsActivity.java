/*
 * Shows the songs of one album: onCreate loads the album whose id comes in the "albumId" extra,
 * keeps its song list and hands it to the base class's showSongs. Row clicks come back through
 * onSongItemClick and go to the shared onSongAction with the clicked song.
 */
package dj.mixer.djmixer.DjMixer;

import android.os.Bundle;
import android.view.View;

import app.music.library.data.loader.AlbumLoader;

import dj.mixer.djmixer.DjMixer.Model.Album;
import dj.mixer.djmixer.DjMixer.Model.Songs;

import java.util.ArrayList;

/**
 * The songs of the album whose id is the "albumId" extra; a row previews its song or offers it
 * (LibSongsAdapter type "album").
 */
public class AlbumDetailsActivity extends BaseActivity {
    /**
     * Kept so that a row position from onSongItemClick maps back to its song; it is the same list
     * given to showSongs.
     */
    private ArrayList<Songs> songs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Album album = AlbumLoader.getAlbum(this, getIntent().getLongExtra("albumId", -1));
        songs = album.songs;
        showSongs(album.getName(), songs, "album");
    }

    public void onSongItemClick(int position, View view, String action, boolean checked) {
        onSongAction(this, view, action, songs.get(position));
    }
}
