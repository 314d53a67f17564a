/*
 * Immutable genre record with an id, a name and a song count, parcelable for Android. Two
 * instances are equal only when all three fields match, and the hash code mixes the same three.
 */
package dj.mixer.djmixer.DjMixer.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class Genres implements Parcelable {

    public final long genreId;
    public final String genreName;
    public final int songCount;

    public Genres(long id, String name, int songCount) {
        this.genreId = id;
        this.genreName = name;
        this.songCount = songCount;
    }

    /**
     * Reads long, string, int in the order writeToParcel writes them; changing either side alone
     * would misalign every field.
     */
    public Genres(Parcel in) {
        genreId = in.readLong();
        genreName = in.readString();
        songCount = in.readInt();
    }

    public static final Creator<Genres> CREATOR = new Creator<Genres>() {
        @Override
        public Genres createFromParcel(Parcel in) {
            return new Genres(in);
        }

        @Override
        public Genres[] newArray(int size) {
            return new Genres[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Genres genre = (Genres) obj;
        return genreId == genre.genreId &&
                genreName.equals(genre.genreName) &&
                songCount == genre.songCount;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in long arithmetic and then truncates to int: id 2, name hash 10 and
        // count 5 give (2*31+10)*31+5 = 2237.
        return (int) ((genreId * 31L + genreName.hashCode()) * 31L + songCount);
    }

    @Override
    public String toString() {
        return "Genres{" +
                "id=" + genreId +
                ", name='" + genreName + '\'' +
                ", songCount=" + songCount +
                "'}";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(genreId);
        out.writeString(genreName);
        out.writeInt(songCount);
    }
}
