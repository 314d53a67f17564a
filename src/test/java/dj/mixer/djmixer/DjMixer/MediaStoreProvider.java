/*
 * Serves the "media" authority from in-memory lists of ContentValues, keyed by the URI path
 * without its leading slash, with every value stored as a string. install seeds the audio, genre
 * and member tables and tells ShadowMediaPlayer about each song's file. Query, insert and delete
 * all find rows through table and matches; update changes nothing and reports 0.
 */
package dj.mixer.djmixer.DjMixer;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's media store for the tests (authority "media"): rows kept per path
 * (external/audio/media, .../genres, .../genres/N/members, .../playlists, .../playlists/N/members),
 * selections of the form "a=? AND b!=?".
 */
public class MediaStoreProvider extends ContentProvider {
    private final Map<String, List<ContentValues>> tables = new HashMap<>();
    /**
     * Inserted rows take ids from 1000 up, above the seeded ids 1 to 6.
     */
    private long nextId = 1000;

    /** Registers the store with four audio files (three songs and a ringtone) and two genres. */
    public static MediaStoreProvider install() {
        // setupContentProvider creates the provider and registers it under "media".
        MediaStoreProvider store = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        store.song(3, "Charlie", "Bob", 20, "Second", 200, 1001, 1);
        store.song(1, "Alpha", "Ann", 10, "First", 100, 1, 1);
        store.song(2, "Bravo", "Ann", 10, "First", 100, 2, 1);
        store.song(4, "Ring", "Phone", 30, "Tones", 300, 1, 0);
        store.row("external/audio/genres", "_id", 5L, "name", "Rock");
        store.row("external/audio/genres", "_id", 6L, "name", "Empty");
        store.row("external/audio/genres/5/members", "audio_id", 1L);
        store.row("external/audio/genres/5/members", "audio_id", 3L);
        return store;
    }

    private void song(long id, String title, String artist, long artistId, String album, long albumId, int track, int music) {
        row("external/audio/media", "_id", id, "title", title, "artist", artist, "artist_id", artistId, "album", album,
                "album_id", albumId, "track", track, "year", 2020, "duration", 185000L, "is_music", music,
                "_data", "/music/" + title + ".mp3");
        // The player learns the same file path and 185 000 ms duration as the row, so a preview of
        // this song can be prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/music/" + title + ".mp3"), new ShadowMediaPlayer.MediaInfo(185000, 0));
    }

    private void row(String path, Object... pairs) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < pairs.length; i += 2) {
            // Every value is stored as its string form, so 1L becomes "1" and matches the
            // selection argument "1".
            values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        table(path).add(values);
    }

    public List<ContentValues> table(String path) {
        // An unknown path gets an empty table on first use, so a query on it returns an empty
        // cursor, and an insert creates the table.
        return tables.computeIfAbsent(path, p -> new ArrayList<>());
    }

    private static boolean matches(ContentValues row, String selection, String[] args) {
        if (selection == null) return true;
        // Term i is compared with args[i], so every term needs a placeholder. For "is_music!=? AND
        // album_id=?" with args "0" and "100", a row matches when is_music is not "0" and album_id
        // is "100"; a missing column never equals its argument.
        String[] terms = selection.split(" AND ");
        for (int i = 0; i < terms.length; i++) {
            boolean not = terms[i].contains("!=");
            String column = terms[i].split("!?=")[0].trim();
            if (args[i].equals(row.getAsString(column)) == not) return false;
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The projection must not be null; columns a row lacks come back null.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : table(uri.getPath().substring(1))) {
            if (!matches(row, selection, args)) continue;
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues();
        // The new id is stored as "_id" and ends the returned URI; given values are copied after
        // it as strings, so a supplied "_id" replaces the stored one but not the returned one.
        long id = nextId++;
        row.put("_id", String.valueOf(id));
        for (String key : values.keySet()) row.put(key, values.getAsString(key));
        table(uri.getPath().substring(1)).add(row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        List<ContentValues> rows = table(uri.getPath().substring(1));
        int before = rows.size();
        rows.removeIf(row -> matches(row, selection, args));
        // The result is the number of rows removeIf dropped.
        return before - rows.size();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
