/*
 * Builds the short texts shown under library rows and the album-art content address. Every method
 * is static and keeps no state.
 */
package app.media.library.helper.util;

import android.content.ContentUris;
import android.net.Uri;

import dj.mixer.djmixer.DjMixer.Model.Artist;
import dj.mixer.djmixer.DjMixer.Model.Genres;

import java.util.Locale;

/**
 * Texts and artwork addresses for the library's rows.
 */
public class MusicUtil {

    /**
     * The album id becomes the last path segment of the album-art address.
     */
    public static Uri getArtworkUri(long albumId) {
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
    }

    /**
     * Joins two parts with a dot between; an empty part is left out.
     */
    public static String concat(String left, String right) {
        // When both parts are null or empty, right is returned as given.
        if (left == null || left.isEmpty()) return right;
        if (right == null || right.isEmpty()) return left;
        return left + "  \u2022  " + right;
    }

    public static String getSongCountString(int songCount) {
        return songCount + (songCount == 1 ? " Song" : " Songs");
    }

    public static String getArtistInfoString(Artist artist) {
        int albumCount = artist.albums.size();
        // Example: 2 albums holding 1 song give "2 Albums • 1 Song" through concat.
        return concat(albumCount + (albumCount == 1 ? " Album" : " Albums"), getSongCountString(artist.getSongs().size()));
    }

    public static String getGenreInfoString(Genres genres) {
        return getSongCountString(genres.songCount);
    }

    /**
     * m:ss, or h:mm:ss from an hour up.
     */
    public static String getReadableDuration(long durationMs) {
        // Milliseconds are cut to whole seconds. For example, 3,725,000 ms is 3725 s and shows as
        // 1:02:05, while 65,000 ms shows as 1:05. Locale.US keeps the digits ASCII.
        long seconds = durationMs / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
