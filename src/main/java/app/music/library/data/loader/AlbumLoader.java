/*
 * Builds albums from SongLoader's title-sorted list, so every call queries the media store again.
 */
package app.music.library.data.loader;

import android.content.Context;

import dj.mixer.djmixer.DjMixer.Model.Album;
import dj.mixer.djmixer.DjMixer.Model.Songs;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Albums are the device's songs grouped by album id.
 */
public class AlbumLoader {

    public static ArrayList<Album> getAllAlbums(Context context) {
        return splitIntoAlbums(SongLoader.getAllSongs(context));
    }

    /**
     * Scans every album; with no match it returns a new empty Album rather than null.
     */
    public static Album getAlbum(Context context, long albumId) {
        for (Album album : getAllAlbums(context)) {
            if (album.getId() == albumId) {
                return album;
            }
        }
        return new Album();
    }

    static ArrayList<Album> splitIntoAlbums(ArrayList<Songs> songs) {
        // The LinkedHashMap keeps albums in the order their first song appears, and each album's
        // songs stay in title order. Example: songs A (album 7), B (album 3) and C (album 7) give
        // [A, C] then [B]. No album list is ever created empty.
        LinkedHashMap<Long, ArrayList<Songs>> byAlbum = new LinkedHashMap<>();
        for (Songs song : songs) {
            ArrayList<Songs> albumSongs = byAlbum.get(song.albumId);
            if (albumSongs == null) {
                albumSongs = new ArrayList<>();
                byAlbum.put(song.albumId, albumSongs);
            }
            albumSongs.add(song);
        }
        ArrayList<Album> albums = new ArrayList<>();
        for (ArrayList<Songs> albumSongs : byAlbum.values()) {
            albums.add(new Album(albumSongs));
        }
        return albums;
    }
}
