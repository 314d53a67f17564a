/*
 * Works directly on the media store's playlist tables. Existence is checked by listing all
 * playlists, and creation inserts a row holding the name. Deletion removes rows by id, and adding
 * songs writes member rows numbered after the current highest play order.
 */
package app.music.library.data.util;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import app.music.library.data.loader.PlaylistLoader;

import dj.mixer.djmixer.DjMixer.Model.Playlist;
import dj.mixer.djmixer.DjMixer.Model.Songs;
import dj.mixer.djmixer.R;

import java.util.ArrayList;

/**
 * Creates, removes and fills playlists where the media store keeps them.
 */
public class PlaylistUtil {

    public static boolean playlistExists(Context context, String name) {
        for (Playlist playlist : PlaylistLoader.getAllPlaylists(context)) {
            // The match is exact and case-sensitive, unlike the case-insensitive sort of the list.
            if (playlist.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the new playlist's id, or -1 when the media store took none.
     */
    public static long createPlaylist(Context context, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Playlists.NAME, name);
        Uri uri = context.getContentResolver().insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values);
        // parseId reads the id from the last segment of the returned row address.
        return uri == null ? -1 : ContentUris.parseId(uri);
    }

    public static void deletePlaylists(Context context, ArrayList<Playlist> playlists) {
        // Sends one delete per playlist, matched by id; an empty list deletes nothing.
        for (Playlist playlist : playlists) {
            context.getContentResolver().delete(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                    MediaStore.Audio.Playlists._ID + "=?", new String[]{String.valueOf(playlist.id)});
        }
    }

    /**
     * Appends the songs after the playlist's last entry.
     */
    public static void addSongsToPlaylist(Context context, ArrayList<Songs> songs, long playlistId, boolean showToastOnFinish) {
        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        // base ends as the highest play order present, or 0 for an empty playlist.
        int base = 0;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Audio.Playlists.Members.PLAY_ORDER}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                base = Math.max(base, cursor.getInt(0));
            }
            cursor.close();
        }
        ContentValues[] values = new ContentValues[songs.size()];
        for (int i = 0; i < songs.size(); i++) {
            values[i] = new ContentValues();
            values[i].put(MediaStore.Audio.Playlists.Members.AUDIO_ID, songs.get(i).id);
            // Example: existing orders 1, 2 and 5 give base 5, so three new songs get 6, 7 and 8.
            values[i].put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, base + i + 1);
        }
        // bulkInsert returns the number of rows written, and the toast reports that count rather
        // than songs.size().
        int inserted = context.getContentResolver().bulkInsert(uri, values);
        if (showToastOnFinish) {
            Toast.makeText(context, context.getString(R.string.songs_added_to_playlist, inserted), Toast.LENGTH_SHORT).show();
        }
    }
}
