/*
 * Models an artist only as a list of albums: the id and name come from the first album, and the
 * songs are the songs of all albums joined in album order.
 */
package dj.mixer.djmixer.DjMixer.Model;

import java.util.ArrayList;

/**
 * An artist is the albums of its songs; everything is read from them.
 */
public class Artist {
    public final ArrayList<Album> albums;

    public Artist(ArrayList<Album> albums) {
        this.albums = albums;
    }

    public long getId() {
        return getFirstAlbum().getFirstSong().artistId;
    }

    public String getName() {
        return getFirstAlbum().getArtist();
    }

    public Album getFirstAlbum() {
        // With no albums a new Album is returned rather than calling get(0) on an empty list.
        return albums.isEmpty() ? new Album() : albums.get(0);
    }

    /**
     * Example: albums holding 3 and 2 songs give one new list of 5, the first album's songs first.
     */
    public ArrayList<Songs> getSongs() {
        ArrayList<Songs> songs = new ArrayList<>();
        for (Album album : albums) {
            songs.addAll(album.songs);
        }
        return songs;
    }
}
