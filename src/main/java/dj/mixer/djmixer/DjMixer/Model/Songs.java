/*
 * Holds one media-store song in immutable fields and moves it between components as a Parcelable:
 * writeToParcel and the Parcel constructor handle all eleven fields in one fixed order. equals and
 * hashCode both cover every field, so two songs are equal only if their id, names, numbers,
 * duration and path all match. EMPTY_SONG is a shared placeholder.
 */
package dj.mixer.djmixer.DjMixer.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One song of the device's media store; data is the file path a MediaPlayer plays.
 */
public class Songs implements Parcelable {
    /**
     * -1 for every number and empty strings; because equals compares fields, a separately built
     * song with the same values also equals it.
     */
    public static final Songs EMPTY_SONG = new Songs(-1, "", -1, -1, -1, "", -1, -1, "", -1, "");

    public final long id;
    public final String name;
    public final int year;
    public final int trackNumber;
    public final long duration;
    public final String artistName;
    public final int songCount;
    public final long albumId;
    public final String albumName;
    public final long artistId;
    public final String data;

    /**
     * Arguments are positional and mix ints and longs; swapping two of the same type still
     * compiles but puts the values in the wrong fields.
     */
    public Songs(long id, String name, int year, int trackNumber, long duration, String artistName, int songCount, long albumId, String albumName, long artistId, String data) {
        this.id = id;
        this.name = name;
        this.year = year;
        this.trackNumber = trackNumber;
        this.duration = duration;
        this.artistName = artistName;
        this.songCount = songCount;
        this.albumId = albumId;
        this.albumName = albumName;
        this.artistId = artistId;
        this.data = data;
    }

    /**
     * Reads long, string, int, int, long, string, int, long, string, long, string, in exactly the
     * order writeToParcel writes; a change must be made on both sides.
     */
    public Songs(Parcel in) {
        id = in.readLong();
        name = in.readString();
        year = in.readInt();
        trackNumber = in.readInt();
        duration = in.readLong();
        artistName = in.readString();
        songCount = in.readInt();
        albumId = in.readLong();
        albumName = in.readString();
        artistId = in.readLong();
        data = in.readString();
    }

    /**
     * Required by Parcelable and found by its name; newArray lets Android build typed arrays of
     * songs.
     */
    public static final Creator<Songs> CREATOR = new Creator<Songs>() {
        @Override
        public Songs createFromParcel(Parcel in) {
            return new Songs(in);
        }

        @Override
        public Songs[] newArray(int size) {
            return new Songs[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // getClass is used rather than instanceof, so an instance of a subclass is never equal to
        // a plain Songs.
        if (obj == null || getClass() != obj.getClass()) return false;
        Songs song = (Songs) obj;
        // Numbers are compared with == and strings with Objects.equals, so two null names count as
        // equal instead of throwing.
        return id == song.id && year == song.year && trackNumber == song.trackNumber && duration == song.duration
                && songCount == song.songCount && albumId == song.albumId && artistId == song.artistId
                && Objects.equals(name, song.name) && Objects.equals(artistName, song.artistName)
                && Objects.equals(albumName, song.albumName) && Objects.equals(data, song.data);
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, so equal songs always hash alike, as
        // HashMap and HashSet require.
        return Objects.hash(id, name, year, trackNumber, duration, artistName, songCount, albumId, albumName, artistId, data);
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(name);
        out.writeInt(year);
        out.writeInt(trackNumber);
        out.writeLong(duration);
        out.writeString(artistName);
        out.writeInt(songCount);
        out.writeLong(albumId);
        out.writeString(albumName);
        out.writeLong(artistId);
        out.writeString(data);
    }
}
