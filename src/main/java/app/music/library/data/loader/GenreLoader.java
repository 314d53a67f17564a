/*
 * Reads genre ids and names from the media store, then counts each genre's songs by crossing its
 * member audio ids with SongLoader's list; getSongs does that crossing. Because getSongs reloads
 * all songs, listing genres runs one full song query per genre.
 */
package app.music.library.data.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import dj.mixer.djmixer.DjMixer.Model.Genres;
import dj.mixer.djmixer.DjMixer.Model.Songs;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Genres of the media store that hold at least one of the device's songs.
 */
public class GenreLoader {

    public static ArrayList<Genres> getAllGenres(Context context) {
        ArrayList<Genres> genres = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Genres._ID, MediaStore.Audio.Genres.NAME}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // The count covers only members that SongLoader also returns, so a genre whose
                // files are all filtered out is left out.
                int songCount = getSongs(context, cursor.getLong(0)).size();
                if (songCount > 0) {
                    genres.add(new Genres(cursor.getLong(0), cursor.getString(1), songCount));
                }
            }
            cursor.close();
        }
        return genres;
    }

    public static ArrayList<Songs> getSongs(Context context, long genreId) {
        HashSet<Long> audioIds = new HashSet<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Genres.Members.getContentUri("external", genreId),
                new String[]{MediaStore.Audio.Genres.Members.AUDIO_ID}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // The set drops duplicate ids and makes each lookup below constant time.
                audioIds.add(cursor.getLong(0));
            }
            cursor.close();
        }
        ArrayList<Songs> songs = new ArrayList<>();
        // The result follows SongLoader's title order, not the genre's member order.
        for (Songs song : SongLoader.getAllSongs(context)) {
            if (audioIds.contains(song.id)) {
                songs.add(song);
            }
        }
        return songs;
    }
}
