/*
 * A Songs entry that also carries the id of its playlist and a second id within that playlist. The
 * parent's fields are parcelled, compared and hashed first and the two extra longs come after
 * them, so the subclass keeps the parent's format and adds to its end.
 */
package dj.mixer.djmixer.DjMixer.Model;

import android.os.Parcel;

public class PlaylistSong extends Songs {
    public final long playlistId;
    public final long idInPlaylist;

    public PlaylistSong(long id, String name, int year, int trackNumber, long duration, String artistName, int songCount, long albumId, String albumName, long artistId, String data, long playlistId, long idInPlaylist) {
        super(id, name, year, trackNumber, duration, artistName, songCount, albumId, albumName, artistId, data);
        this.playlistId = playlistId;
        this.idInPlaylist = idInPlaylist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        // The getClass check above means a plain Songs never equals a PlaylistSong, even with the
        // same parent fields.
        if (!super.equals(obj)) return false;

        PlaylistSong that = (PlaylistSong) obj;
        return playlistId == that.playlistId &&
                idInPlaylist == that.idInPlaylist;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // Each long is cast to int, dropping its upper 32 bits before folding with the 31
        // multiplier.
        hashCode = 31 * hashCode + (int) playlistId;
        hashCode = 31 * hashCode + (int) idInPlaylist;
        return hashCode;
    }

    @Override
    public String toString() {
        return super.toString() +
                "PlaylistSong{" +
                "playlistId=" + playlistId +
                ", idInPlayList=" + idInPlaylist +
                '}';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeLong(playlistId);
        out.writeLong(idInPlaylist);
    }

    /**
     * Reads the parent's fields first, then the two longs, matching the order in writeToParcel.
     */
    public PlaylistSong(Parcel in) {
        super(in);
        playlistId = in.readLong();
        idInPlaylist = in.readLong();
    }

    public static final Creator<PlaylistSong> CREATOR = new Creator<PlaylistSong>() {
        @Override
        public PlaylistSong createFromParcel(Parcel in) {
            return new PlaylistSong(in);
        }

        @Override
        public PlaylistSong[] newArray(int size) {
            return new PlaylistSong[size];
        }
    };
}
