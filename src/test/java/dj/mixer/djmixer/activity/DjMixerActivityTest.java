/*
 * Follows a song from deck B's load button through the library, an album and its song list, back
 * to the mixer. It then checks the deck's play toggle and the deck's look when the song ends. Each
 * screen is built by hand from the intent the previous one started for result. Results are passed
 * back by hand in reverse order, with the library to mixer step last.
 */
package dj.mixer.djmixer.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import dj.mixer.djmixer.DjMixer.AlbumDetailsActivity;
import dj.mixer.djmixer.DjMixer.Fragment.LibAlbumsFragment;
import dj.mixer.djmixer.DjMixer.LibraryActivity;
import dj.mixer.djmixer.DjMixer.LibraryTest;
import dj.mixer.djmixer.DjMixer.MediaStoreProvider;
import dj.mixer.djmixer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DjMixerActivityTest {

    @Test
    public void aSongChosenInTheLibraryPlaysOnItsDeck() {
        MediaStoreProvider.install();
        DjMixerActivity dj = Robolectric.buildActivity(DjMixerActivity.class).setup().get();
        // Creating the mixer requests read and then write storage permission, in that order.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(dj).getLastRequestedPermission().requestedPermissions);
        dj.findViewById(R.id.btnLoadB).performClick();
        ShadowActivity.IntentForResult toLibrary = shadowOf(dj).getNextStartedActivityForResult();
        // The library is started for result with request code 1, the code that comes back to the
        // mixer with the chosen song.
        assertEquals(1, toLibrary.requestCode);
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class, toLibrary.intent).setup().get();

        // LibraryTest helpers find the albums page's list and click its second row, index 1, which
        // starts the album screen for result.
        RecyclerView albums = LibraryTest.page(library, LibAlbumsFragment.class, R.id.rvLibraryItems);
        LibraryTest.row(albums, 1).performClick();
        ShadowActivity.IntentForResult toAlbum = shadowOf(library).getNextStartedActivityForResult();
        AlbumDetailsActivity album = Robolectric.buildActivity(AlbumDetailsActivity.class, toAlbum.intent).setup().get();
        RecyclerView songs = album.findViewById(R.id.rvSongs);
        // Clicking a song plays it through the library's static mediaPlayer; choosing it from the
        // row's menu then finishes the album screen.
        LibraryTest.row(songs, 0).performClick();
        assertTrue(LibraryActivity.mediaPlayer.isPlaying());
        LibraryTest.more(songs, 0, R.id.action_choose);
        assertTrue(album.isFinishing());

        // The album's result goes to the library, which finishes with RESULT_OK; that result goes
        // on to the mixer, which then shows the song's title on deck B.
        shadowOf(library).receiveResult(toAlbum.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        assertTrue(library.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(library).getResultCode());
        shadowOf(dj).receiveResult(toLibrary.intent, shadowOf(library).getResultCode(), shadowOf(library).getResultIntent());
        assertEquals("Charlie", ((TextView) dj.findViewById(R.id.tvDeckTitleB)).getText().toString());

        // players is a private field; index 1 is deck B and index 0 is deck A, which must stay
        // silent.
        MediaPlayer[] players = ReflectionHelpers.getField(dj, "players");
        dj.findViewById(R.id.btnPlayB).performClick();
        assertTrue(players[1].isPlaying());
        assertFalse(players[0].isPlaying());
        // While deck B plays, deckDiscB carries an animation, and pausing clears it.
        assertNotNull(dj.findViewById(R.id.deckDiscB).getAnimation());
        dj.findViewById(R.id.btnPlayB).performClick();
        assertFalse(players[1].isPlaying());
        assertNull(dj.findViewById(R.id.deckDiscB).getAnimation());

        // played to its end, the deck looks paused again
        dj.findViewById(R.id.btnPlayB).performClick();
        // Four minutes of looper time takes the song to its end, so the completion handling runs:
        // the disc animation is dropped and the button shows deck_play again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(players[1]).getState());
        assertNull(dj.findViewById(R.id.deckDiscB).getAnimation());
        assertEquals(R.drawable.deck_play, shadowOf(((ImageView) dj.findViewById(R.id.btnPlayB)).getDrawable()).getCreatedFromResId());
    }
}
