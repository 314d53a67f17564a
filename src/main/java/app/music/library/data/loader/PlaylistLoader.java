/*
 * Lists playlists sorted by name ignoring case, and expands one playlist into PlaylistSong
 * entries. Member rows are read and sorted by play order, matched against SongLoader's songs by
 * audio id, and copied with the playlist id and member row id attached.
 */
package app.music.library.data.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import dj.mixer.djmixer.DjMixer.Model.Playlist;
import dj.mixer.djmixer.DjMixer.Model.PlaylistSong;
import dj.mixer.djmixer.DjMixer.Model.Songs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Playlists as the media store keeps them, and the songs each one holds in its play order.
 */
public class PlaylistLoader {

    public static ArrayList<Playlist> getAllPlaylists(Context context) {
        ArrayList<Playlist> playlists = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Playlists._ID, MediaStore.Audio.Playlists.NAME}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                playlists.add(new Playlist(cursor.getLong(0), cursor.getString(1)));
            }
            cursor.close();
        }
        // The sort is stable, so names equal apart from case keep their query order.
        Collections.sort(playlists, (a, b) -> a.name.compareToIgnoreCase(b.name));
        return playlists;
    }

    public static ArrayList<Songs> getPlaylistSongs(Context context, long playlistId) {
        // Indexes every device song by id so each member row resolves with one lookup.
        HashMap<Long, Songs> songsById = new HashMap<>();
        for (Songs song : SongLoader.getAllSongs(context)) {
            songsById.put(song.id, song);
        }
        ArrayList<long[]> members = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId),
                new String[]{MediaStore.Audio.Playlists.Members._ID, MediaStore.Audio.Playlists.Members.AUDIO_ID,
                        MediaStore.Audio.Playlists.Members.PLAY_ORDER}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Each entry is {member row id, audio id, play order}; indexes 0, 1 and 2 are read
                // below.
                members.add(new long[]{cursor.getLong(0), cursor.getLong(1), cursor.getLong(2)});
            }
            cursor.close();
        }
        // Example: members (10, 55, 2) and (11, 42, 1) sort to audio 42, then 55.
        Collections.sort(members, (a, b) -> Long.compare(a[2], b[2]));
        ArrayList<Songs> songs = new ArrayList<>();
        for (long[] member : members) {
            Songs s = songsById.get(member[1]);
            // A member whose audio id is not among SongLoader's songs is skipped. A song listed
            // twice appears twice, each with its own member id.
            if (s != null) {
                songs.add(new PlaylistSong(s.id, s.name, s.year, s.trackNumber, s.duration, s.artistName, s.songCount,
                        s.albumId, s.albumName, s.artistId, s.data, playlistId, member[0]));
            }
        }
        return songs;
    }
}
