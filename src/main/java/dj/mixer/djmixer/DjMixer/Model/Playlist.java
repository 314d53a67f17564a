/*
 * Carries a media store playlist's id and name between screens as a Parcelable: writeToParcel
 * writes the id and then the name, and the Parcel constructor, reached through CREATOR, reads them
 * back in the same order.
 */
package dj.mixer.djmixer.DjMixer.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A playlist of the media store: its id and name. Sent as an extra to the playlist's songs.
 */
public class Playlist implements Parcelable {
    public final long id;
    public final String name;

    public Playlist(long id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The reads must follow the order writeToParcel writes in; reordering either side swaps or
     * corrupts the fields.
     */
    public Playlist(Parcel in) {
        id = in.readLong();
        name = in.readString();
    }

    /**
     * Android looks this static field up by the name CREATOR to rebuild instances from a parcel.
     */
    public static final Creator<Playlist> CREATOR = new Creator<Playlist>() {
        @Override
        public Playlist createFromParcel(Parcel in) {
            return new Playlist(in);
        }

        @Override
        public Playlist[] newArray(int size) {
            return new Playlist[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(name);
    }
}
