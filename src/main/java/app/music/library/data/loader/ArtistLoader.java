/*
 * Groups albums by the artist id of their first song, so an album whose songs name several artists
 * goes only to its first song's artist. Each call reloads all songs.
 */
package app.music.library.data.loader;

import android.content.Context;

import dj.mixer.djmixer.DjMixer.Model.Album;
import dj.mixer.djmixer.DjMixer.Model.Artist;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Artists are the device's albums grouped by the artist id of their songs.
 */
public class ArtistLoader {

    public static ArrayList<Artist> getAllArtists(Context context) {
        // Insertion order keeps artists in the order of their first album.
        LinkedHashMap<Long, ArrayList<Album>> byArtist = new LinkedHashMap<>();
        for (Album album : AlbumLoader.getAllAlbums(context)) {
            // splitIntoAlbums never builds an album from an empty list.
            long artistId = album.getFirstSong().artistId;
            ArrayList<Album> albums = byArtist.get(artistId);
            if (albums == null) {
                albums = new ArrayList<>();
                byArtist.put(artistId, albums);
            }
            albums.add(album);
        }
        ArrayList<Artist> artists = new ArrayList<>();
        for (ArrayList<Album> albums : byArtist.values()) {
            artists.add(new Artist(albums));
        }
        return artists;
    }

    public static Artist getArtist(Context context, long artistId) {
        for (Artist artist : getAllArtists(context)) {
            if (artist.getId() == artistId) {
                return artist;
            }
        }
        // No match yields an artist built from an empty list, not null.
        return new Artist(new ArrayList<>());
    }
}
