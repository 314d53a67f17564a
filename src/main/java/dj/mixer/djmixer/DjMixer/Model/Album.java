/*
 * Groups a list of Songs into one album that can be passed between Android components as a
 * Parcelable. Every album-level value (id, name, year, artist, duration, track number) is read
 * from the first song, so the list order decides which song stands for the album. Equality and
 * hash codes depend only on the song list.
 */
package dj.mixer.djmixer.DjMixer.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Album implements Parcelable {
    public final ArrayList<Songs> songs;

    public Album() {
        this.songs = new ArrayList<>();
    }

    public Album(ArrayList<Songs> songs) {
        this.songs = songs;
    }

    /**
     * Reads back exactly the one typed list that writeToParcel writes, using the Songs creator.
     */
    public Album(Parcel in) {
        this.songs = in.createTypedArrayList(Songs.CREATOR);
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };

    public long getId() {
        return getFirstSong().albumId;
    }

    public String getName() {
        return getFirstSong().albumName;
    }

    /**
     * Reports the first song's duration, not the sum over the album.
     */
    public long getDuration() {
        return getFirstSong().duration;
    }

    /**
     * An empty list yields Songs.EMPTY_SONG, so the getters return its fields instead of throwing.
     */
    public Songs getFirstSong() {
        return songs.isEmpty() ? Songs.EMPTY_SONG : songs.get(0);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public long getYear() {
        return getFirstSong().year;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Album album = (Album) obj;
        return songs != null ? songs.equals(album.songs) : album.songs == null;
    }

    public int getSongCount() {
        return songs.size();
    }

    public String getArtist() {
        return getFirstSong().artistName;
    }

    public int getTrackNumber() {
        return getFirstSong().trackNumber;
    }

    @Override
    public int hashCode() {
        return songs != null ? songs.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Album{songs=" + songs + "}";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedList(songs);
    }
}
