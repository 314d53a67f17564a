/*
 * Queries audio rows flagged as music with a non-empty title, maps each row to a Songs object and
 * sorts the list by title ignoring case. The other loaders call getAllSongs on every request, so
 * this query runs each time any of them is used.
 */
package app.music.library.data.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import dj.mixer.djmixer.DjMixer.Model.Songs;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The device's songs from the media store (audio), sorted by title; the other loaders group them.
 */
public class SongLoader {
    /**
     * This column order fixes the cursor indexes 0 to 9 read in getAllSongs; reordering it shifts
     * every field.
     */
    private static final String[] PROJECTION = {
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.YEAR,
            MediaStore.Audio.Media.TRACK, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.DATA};

    public static ArrayList<Songs> getAllSongs(Context context) {
        ArrayList<Songs> songs = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                MediaStore.Audio.Media.IS_MUSIC + "=? AND " + MediaStore.Audio.Media.TITLE + "!=?", new String[]{"1", ""}, null);
        if (cursor != null) {
            // Example: a track value of 2005 becomes 5. songCount is always passed as 0 here.
            while (cursor.moveToNext()) {
                // The media store keeps the disc number in the thousands of the track number.
                songs.add(new Songs(cursor.getLong(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3) % 1000,
                        cursor.getLong(4), cursor.getString(5), 0, cursor.getLong(6), cursor.getString(7), cursor.getLong(8),
                        cursor.getString(9)));
            }
            cursor.close();
        }
        // The sort is stable, so equal titles keep their query order.
        Collections.sort(songs, (a, b) -> a.name.compareToIgnoreCase(b.name));
        return songs;
    }
}
