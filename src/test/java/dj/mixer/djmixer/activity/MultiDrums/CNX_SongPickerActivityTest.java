/*
 * Checks that the song picker lists the three songs MediaStoreProvider installs, and that tapping
 * one finishes the picker with RESULT_OK and that song's path in the song_uri extra.
 */
package dj.mixer.djmixer.activity.MultiDrums;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import dj.mixer.djmixer.DjMixer.MediaStoreProvider;
import dj.mixer.djmixer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CNX_SongPickerActivityTest {

    @Test
    public void theChosenSongsPathIsReturned() {
        // Installed before the activity is built, so the list is filled from it during setup.
        MediaStoreProvider.install();
        CNX_SongPickerActivity picker = Robolectric.buildActivity(CNX_SongPickerActivity.class).setup().get();
        ListView list = picker.findViewById(R.id.lvSongs);
        assertEquals(3, list.getAdapter().getCount());
        // Position 1 is the second of the three rows, whose path must come back as
        // /music/Bravo.mp3.
        shadowOf(list).performItemClick(1);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("/music/Bravo.mp3", shadowOf(picker).getResultIntent().getStringExtra("song_uri"));
    }
}
