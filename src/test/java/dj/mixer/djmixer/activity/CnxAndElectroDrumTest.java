/*
 * Tests the CNX drum pads and the Electro drum pads. The CNX pads play files from soundFiles
 * through one MediaPlayer, and ln switches between two banks. The Electro pads play SoundPool
 * sounds only after modeButton sets play mode, and they swap pad images and light indicators. CNX
 * sounds are compared as Robolectric DataSource values, built from an asset or a file path the
 * same way the shadow player records them. The Electro test also ties the gm seek bar to the music
 * stream volume.
 */
package dj.mixer.djmixer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import dj.mixer.djmixer.R;

@RunWith(RobolectricTestRunner.class)
public class CnxAndElectroDrumTest {

    /**
     * Builds the DataSource a player records when given this asset's descriptor, offset and
     * length, so assertions compare what was really played. The descriptor is closed afterwards;
     * the value still compares equal because the transform keys it by offset alone.
     */
    private static DataSource assetSource(CNX_DrumActivity activity, String name) throws Exception {
        try (AssetFileDescriptor fd = activity.getAssets().openFd(name)) {
            return DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        }
    }

    @Test
    public void cnxPadsPlayTheirBankAndShiftSwitchesBanks() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Assets share one packed file descriptor, so keying by offset makes two openings of the
        // same asset equal and two different assets differ.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        CNX_DrumActivity activity = Robolectric.buildActivity(CNX_DrumActivity.class).setup().get();
        // Both banks need sounds: the second bank sits twelve entries further on, so E1 plays
        // index 2 and, after ln, index 14.
        assertTrue(activity.soundFiles.size() >= 24);
        // Makes sure files 2 and 14 differ, or the bank switch below could pass by accident.
        assertNotEquals(assetSource(activity, activity.soundFiles.get(2)), assetSource(activity, activity.soundFiles.get(14)));

        activity.findViewById(R.id.E1).performClick();
        assertEquals(assetSource(activity, activity.soundFiles.get(2)), shadowOf(activity.mediaPlayer).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.mediaPlayer).getState());

        // ln moves to the second bank, so the same pad E1 now plays index 14.
        activity.findViewById(R.id.ln).performClick();
        activity.findViewById(R.id.E1).performClick();
        assertEquals(assetSource(activity, activity.soundFiles.get(14)), shadowOf(activity.mediaPlayer).getDataSource());

        // A second ln returns to the first bank, where C1 plays index 11.
        activity.findViewById(R.id.ln).performClick();
        activity.findViewById(R.id.C1).performClick();
        assertEquals(assetSource(activity, activity.soundFiles.get(11)), shadowOf(activity.mediaPlayer).getDataSource());
    }

    @Test
    public void cnxPadWithoutASoundInTheFolderDoesNothing() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // A temporary folder with only two empty files; with fromAsset false the activity reads
        // sounds from this path instead of the assets.
        File folder = Files.createTempDirectory("sounds").toFile();
        new File(folder, "kick.wav").createNewFile();
        new File(folder, "snare.wav").createNewFile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CNX_DrumActivity.class)
                .putExtra("fromAsset", false).putExtra("path", folder.getPath());
        CNX_DrumActivity activity = Robolectric.buildActivity(CNX_DrumActivity.class, intent).setup().get();

        // D1 plays soundFiles entry 1, which the player records as a plain file-path source.
        activity.findViewById(R.id.D1).performClick();
        assertEquals(DataSource.toDataSource(activity.soundFiles.get(1)), shadowOf(activity.mediaPlayer).getDataSource());
        // E1 (index 2) and z1 in the second bank have no file in a folder of two, so the player
        // stays the same object and nothing new is played.
        MediaPlayer played = activity.mediaPlayer;
        activity.findViewById(R.id.E1).performClick();
        activity.findViewById(R.id.ln).performClick();
        activity.findViewById(R.id.z1).performClick();
        assertEquals(played, activity.mediaPlayer);
    }

    /**
     * One ACTION_DOWN at (5, 5) in the pad's own coordinates, sent straight to the pad view.
     */
    private static void touch(ElectroDrumActivity activity, int pad) {
        long now = SystemClock.uptimeMillis();
        activity.findViewById(pad).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
    }

    @Test
    public void electroPadsSoundOnlyInPlayModeAndVolumeFollowsTheBar() {
        ElectroDrumActivity activity = Robolectric.buildActivity(ElectroDrumActivity.class).setup().get();
        ShadowSoundPool pool = shadowOf(activity.soundPool);
        // playedSounds is the shadow's private list, read directly so the test sees every play in
        // order along with its sound id.
        List<ShadowSoundPool.Playback> played = ReflectionHelpers.getField(pool, "playedSounds");

        // Before play mode is on, a touch on yd plays nothing.
        touch(activity, R.id.yd);
        assertTrue(played.isEmpty());

        // modeButton sets playMode to 1, and only then do touches sound.
        activity.modeButton.performClick();
        assertEquals(1, activity.playMode);
        touch(activity, R.id.yd);
        assertEquals(1, played.size());
        assertEquals(activity.floorSoundId, played.get(0).soundId);
        // A pad's tag records the image it shows: yd carries h4 while pressed, indicator zq takes
        // colour V and xq does not.
        assertEquals(R.drawable.h4, activity.findViewById(R.id.yd).getTag());
        int lit = activity.getResources().getColor(R.color.V);
        assertEquals(lit, ((ColorDrawable) activity.findViewById(R.id.zq).getBackground()).getColor());
        assertTrue(lit != ((ColorDrawable) activity.findViewById(R.id.xq).getBackground()).getColor());
        // the next pad hit is pressed and the one before goes back to idle
        touch(activity, R.id.Bd);
        // Hitting Bd plays a second sound and returns yd to ac in both its tag and its drawable,
        // while Bd no longer shows ac.
        assertEquals(2, played.size());
        assertEquals(R.drawable.ac, activity.findViewById(R.id.yd).getTag());
        assertEquals(R.drawable.ac, shadowOf(((ImageView) activity.findViewById(R.id.yd)).getDrawable()).getCreatedFromResId());
        assertNotEquals(R.drawable.ac, activity.findViewById(R.id.Bd).getTag());

        // A second modeButton click leaves play mode, so the td touch adds no playback.
        activity.modeButton.performClick();
        touch(activity, R.id.td);
        assertEquals(2, played.size());

        AudioManager audio = activity.getSystemService(AudioManager.class);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        SeekBar bar = activity.findViewById(R.id.gm);
        // The bar maps onto the stream's range: half the bar gives max / 2 (7 for a max of 15, by
        // integer division), and the two ends give 0 and max.
        bar.setProgress(bar.getMax() / 2);
        assertEquals(max / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        bar.setProgress(0);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        bar.setProgress(bar.getMax());
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
