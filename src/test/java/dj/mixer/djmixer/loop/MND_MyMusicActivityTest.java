/*
 * Checks that the music list shows the three songs MediaStoreProvider installs, and that row taps
 * drive one shared player. Tapping a new row plays its file, tapping the playing row pauses it,
 * and tapping another row switches the source.
 */
package dj.mixer.djmixer.loop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.ListView;

import dj.mixer.djmixer.DjMixer.MediaStoreProvider;
import dj.mixer.djmixer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MND_MyMusicActivityTest {

    @Test
    public void songsAreListedPlayedAndPaused() {
        MediaStoreProvider.install();
        MND_MyMusicActivity music = Robolectric.buildActivity(MND_MyMusicActivity.class).setup().get();
        ListView list = music.findViewById(R.id.lvSongs);
        assertEquals(3, list.getAdapter().getCount());
        // The private mediaPlayer field is read by reflection, so renaming it breaks this test.
        // The same instance must serve every tap: a new row is expected to reset that player
        // rather than create another.
        MediaPlayer player = ReflectionHelpers.getField(music, "mediaPlayer");
        shadowOf(list).performItemClick(2);
        assertTrue(player.isPlaying());
        assertEquals(DataSource.toDataSource("/music/Charlie.mp3"), shadowOf(player).getDataSource());
        // Tapping the row that is playing pauses it instead of restarting it.
        shadowOf(list).performItemClick(2);
        assertFalse(player.isPlaying());
        // Tapping row 0 while paused loads Alpha into the same player and plays it.
        shadowOf(list).performItemClick(0);
        assertTrue(player.isPlaying());
        assertEquals(DataSource.toDataSource("/music/Alpha.mp3"), shadowOf(player).getDataSource());
    }
}
