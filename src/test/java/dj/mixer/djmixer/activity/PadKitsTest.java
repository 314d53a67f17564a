/*
 * Runs the same checks over all six drum-kit activities. Each of the 16 pads must start a
 * MediaPlayer on its own raw resource. The play button must ask for a song until one comes back
 * from CNX_SongPickerActivity, then toggle between play and pause. Destroying a kit must release
 * every player it made. A create listener records every MediaPlayer the app builds, in creation
 * order, so the tests reach the players without touching activity fields.
 */
package dj.mixer.djmixer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import dj.mixer.djmixer.R;
import dj.mixer.djmixer.activity.MultiDrums.AcousticDrumsActivity;
import dj.mixer.djmixer.activity.MultiDrums.CNX_SongPickerActivity;
import dj.mixer.djmixer.activity.MultiDrums.ElectricDrumsActivity;
import dj.mixer.djmixer.activity.MultiDrums.HipHopActivity;
import dj.mixer.djmixer.activity.MultiDrums.KickDrumsActivity;
import dj.mixer.djmixer.activity.MultiDrums.PartyDrumsActivity;
import dj.mixer.djmixer.activity.MultiDrums.SmartDrumsActivity;

/** The six 16-pad kits: each pad plays its own sample; the backing song is picked, played and paused. */
@RunWith(RobolectricTestRunner.class)
public class PadKitsTest {

    /**
     * Pad view ids in layout order; every kit's layout must contain all sixteen.
     */
    private static final int[] PADS = {R.id.rg, R.id.sg, R.id.tg, R.id.ug, R.id.vg, R.id.wg, R.id.xg, R.id.yg,
            R.id.zg, R.id.Ag, R.id.Bg, R.id.Cg, R.id.Dg, R.id.Eg, R.id.Fg, R.id.Gg};
    private static final List<Class<? extends Activity>> KITS = List.of(AcousticDrumsActivity.class,
            ElectricDrumsActivity.class, HipHopActivity.class, KickDrumsActivity.class, PartyDrumsActivity.class,
            SmartDrumsActivity.class);

    /**
     * Every MediaPlayer created during a test, oldest first. Tests that loop over kits clear it
     * between kits, so indexes always refer to the current kit's players.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void players() {
        // Every data source reports a 500 ms duration and no preparation delay, so players prepare
        // and start without a real file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    private MediaPlayer last() {
        // After a pad click this is the player that click made, but only because each click is
        // expected to create a fresh player; if pads reused players, this would read an older one.
        return players.get(players.size() - 1);
    }

    @Test
    public void everyPadStartsItsOwnSound() {
        Set<Integer> all = new HashSet<>();
        for (Class<? extends Activity> kit : KITS) {
            Activity activity = Robolectric.buildActivity(kit).setup().get();
            Set<Integer> sounds = new HashSet<>();
            for (int pad : PADS) {
                activity.findViewById(pad).performClick();
                ShadowMediaPlayer played = shadowOf(last());
                assertEquals(State.STARTED, played.getState());
                // The sample must come from res/raw, not from a file or an asset.
                assertEquals("raw", activity.getResources().getResourceTypeName(played.getSourceResId()));
                sounds.add(played.getSourceResId());
            }
            // Two pads sharing a sample would shrink the set below 16 and fail with the kit's
            // name.
            assertEquals(kit.getSimpleName(), 16, sounds.size());
            all.addAll(sounds);
        }
        // 6 kits × 16 = 96 distinct ids, so no sample is shared between kits either.
        assertEquals(16 * KITS.size(), all.size());
    }

    @Test
    public void songIsPickedPlayedAndPaused() {
        for (Class<? extends Activity> kit : KITS) {
            Activity activity = Robolectric.buildActivity(kit).setup().get();
            // Taken as the song player: the first player the kit creates during setup. The clear
            // at the end of each pass keeps that at index 0.
            ShadowMediaPlayer song = shadowOf(players.get(0));

            // Without a picked song, the play button only toasts and leaves the song player
            // unstarted.
            activity.findViewById(R.id.Kk).performClick();
            assertEquals("Please Select Spark_Song!!", ShadowToast.getTextOfLatestToast());
            assertTrue(song.getState() != State.STARTED);

            activity.findViewById(R.id.Vg).performClick();
            Intent picker = shadowOf(activity).getNextStartedActivity();
            assertEquals(CNX_SongPickerActivity.class.getName(), picker.getComponent().getClassName());
            // Hands the picker's result back as if a song had been chosen. The idle then runs
            // anything the result handler posted.
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("song_uri", "/sdcard/Music/song.mp3"));
            shadowOf(Looper.getMainLooper()).idle();

            // The first click starts the picked path and the second pauses it.
            activity.findViewById(R.id.Kk).performClick();
            assertEquals(kit.getSimpleName(), State.STARTED, song.getState());
            assertEquals(DataSource.toDataSource("/sdcard/Music/song.mp3"), song.getDataSource());
            activity.findViewById(R.id.Kk).performClick();
            assertEquals(State.PAUSED, song.getState());

            // the load button stops a playing song; play then asks for a song instead of starting the stopped player
            song.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            // EMULATE makes a call the player's state does not allow act as on a device instead of
            // passing silently. So the final STOPPED state shows that no start was attempted on
            // the stopped player. From PAUSED, this click plays again, so the load click that
            // follows finds the song playing.
            activity.findViewById(R.id.Kk).performClick();
            activity.findViewById(R.id.Vg).performClick();
            activity.findViewById(R.id.Kk).performClick();
            assertEquals(kit.getSimpleName(), State.STOPPED, song.getState());
            // Cleared so the next kit's song player is again players.get(0).
            players.clear();
        }
    }

    @Test
    public void padPlayersAreReleasedWhenTheKitIsDestroyed() {
        for (Class<? extends Activity> kit : KITS) {
            // The controller is kept so that destroy() can run the kit's teardown after setup.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(kit).setup();
            // One pad click makes sure at least one pad player exists alongside those created
            // during setup.
            controller.get().findViewById(R.id.rg).performClick();
            controller.destroy();
            for (MediaPlayer player : players) {
                // END is the state after release(), so every player the kit made, pads and song
                // alike, must have been released.
                assertEquals(kit.getSimpleName(), State.END, shadowOf(player).getState());
            }
            players.clear();
        }
    }
}
