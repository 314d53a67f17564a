/*
 * Drives the Basic and Ludwig drum kits with touches sent to the shared drum_touch_area and checks
 * the SoundPool shadow and the drums' drawables. It then exercises the song panel, which picks a
 * song through CNX_SongPickerActivity and plays it with a MediaPlayer. A touch is placed in the
 * touch area's coordinates by adding the ki dimension to the drum view's own bounds.
 */
package dj.mixer.djmixer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import dj.mixer.djmixer.Drums.CNX_Drum;
import dj.mixer.djmixer.R;
import dj.mixer.djmixer.activity.MultiDrums.CNX_SongPickerActivity;

/** Basic and Ludwig kits: a touch on a drum plays that drum's sound and shows the image it picks. */
@RunWith(RobolectricTestRunner.class)
public class BasicDrumTest {

    /**
     * Builds the activity through its full lifecycle and drains the main looper, so work posted
     * during creation has run before any touch.
     */
    private static <T extends BasicDrumActivity> T open(Class<T> kit) {
        T activity = Robolectric.buildActivity(kit).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Sends one MotionEvent, with the same down and event time and no meta state, straight to the
     * touch area's dispatch.
     */
    private static void touch(BasicDrumActivity activity, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        activity.findViewById(R.id.drum_touch_area).dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Touches the drum at the given height (0 top, 1 bottom) of its area, in the touch area's coordinates. */
    private static void hit(BasicDrumActivity activity, CNX_Drum drum, float height) {
        // Example: with ki at 10 px and a drum at left 100, width 80, top 50 and height 200, a
        // height of 0.9 touches (150, 240).
        int offset = activity.getResources().getDimensionPixelSize(R.dimen.ki);
        touch(activity, MotionEvent.ACTION_DOWN, offset + drum.getLeft() + drum.getWidth() / 2f,
                offset + drum.getTop() + drum.getHeight() * height);
    }

    /**
     * Reads the resource id the drum's current drawable was created from, which tells pressed and
     * normal images apart.
     */
    private static int image(CNX_Drum drum) {
        return shadowOf(drum.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void basicKitDrumSoundsAndShowsTheImageTheTouchPicks() {
        // selectedDrum is static and is read when the activity is built; kit 3 makes the drums use
        // the basic_3_* sounds.
        BasicDrumActivity.selectedDrum = 3;
        BasicDrumActivity activity = open(BasicDrumActivity.class);
        ShadowSoundPool pool = shadowOf(activity.soundPool);
        CNX_Drum snare = activity.drums[1];

        // A hit low on the snare, at 0.9 of its height, plays the snare's own sound rather than
        // the first drum's and shows the pressed image.
        hit(activity, snare, 0.9f);
        assertTrue(pool.wasResourcePlayed(R.raw.basic_3_2));
        assertFalse(pool.wasResourcePlayed(R.raw.basic_3_1));
        assertEquals(R.drawable.basic_drum_pressed, image(snare));
        // Lifting the touch anywhere brings back the normal image.
        touch(activity, MotionEvent.ACTION_UP, 0, 0);
        assertEquals(R.drawable.basic_drum_normal, image(snare));

        pool.clearPlayed();
        // A hit high on the drum, at 0.2, still plays the sound but keeps the normal image, so the
        // image depends on where on the drum the touch lands.
        hit(activity, snare, 0.2f);
        assertTrue(pool.wasResourcePlayed(R.raw.basic_3_2));
        assertEquals(R.drawable.basic_drum_normal, image(snare));

        pool.clearPlayed();
        // A touch at the area's corner, away from the drums, does not play the first drum's sound.
        touch(activity, MotionEvent.ACTION_DOWN, 1, 1);
        assertFalse(pool.wasResourcePlayed(R.raw.basic_3_1));
    }

    @Test
    public void ludwigDrumsSoundWhenTouched() {
        LudwigDrumActivity activity = open(LudwigDrumActivity.class);
        int[] sounds = {R.raw.ludwig_kick, R.raw.ludwig_snare, R.raw.ludwig_hihat, R.raw.ludwig_tom,
                R.raw.ludwig_floor, R.raw.ludwig_crash};
        // One sound per drum, in the order of the drums array: kick, snare, hihat, tom, floor,
        // crash.
        assertEquals(sounds.length, activity.drums.length);
        for (int i = 0; i < sounds.length; i++) {
            hit(activity, activity.drums[i], 0.5f);
            // Exactly one playback of each drum's sound after its own hit shows that no earlier
            // hit in the loop played it.
            assertEquals(1, shadowOf(activity.soundPool).getResourcePlaybacks(sounds[i]).size());
        }
    }

    @Test
    public void songPanelPicksPlaysAndPausesASong() {
        // Every media source reports a 500 ms length, so the shadow player can prepare and start
        // the picked song.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        BasicDrumActivity activity = open(BasicDrumActivity.class);
        View panel = activity.findViewById(R.id.Jk);
        // F2 toggles the panel Jk: the first click hides it and the second shows it again.
        activity.findViewById(R.id.F2).performClick();
        assertEquals(View.INVISIBLE, panel.getVisibility());
        activity.findViewById(R.id.F2).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());

        activity.findViewById(R.id.M1).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(CNX_SongPickerActivity.class.getName(), picker.getComponent().getClassName());
        // The picker's result is handed back with a song_uri, and the looper is drained so work
        // posted while handling it has run before play is tapped.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("song_uri", "/sdcard/Music/song.mp3"));
        shadowOf(Looper.getMainLooper()).idle();

        // Hk toggles the player held by songPlayer between playing and paused.
        activity.findViewById(R.id.Hk).performClick();
        assertTrue(activity.songPlayer.player.isPlaying());
        activity.findViewById(R.id.Hk).performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(activity.songPlayer.player).getState());

        // the pick button stops a playing song; play then asks for a song instead of starting the stopped player
        shadowOf(activity.songPlayer.player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // Play, then pick (which stops the song), then play again: the player stays STOPPED and a
        // toast asks for a song.
        activity.findViewById(R.id.Hk).performClick();
        activity.findViewById(R.id.M1).performClick();
        activity.findViewById(R.id.Hk).performClick();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(activity.songPlayer.player).getState());
        assertEquals("Song not ready or selected!", ShadowToast.getTextOfLatestToast());
    }
}
