/*
 * Checks that each hub screen's tiles open the right drum screen. A tap first tries an
 * interstitial, and the hub starts the target only after the ad server answers with no fill. Tiles
 * and expected screens are passed as alternating pairs. The multi-drum hub opens BasicDrumActivity
 * for every tile and stores the tile's index in the static selectedDrum.
 */
package dj.mixer.djmixer.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import dj.mixer.djmixer.R;
import dj.mixer.djmixer.activity.MultiDrums.AcousticDrumsActivity;
import dj.mixer.djmixer.activity.MultiDrums.ElectricDrumsActivity;
import dj.mixer.djmixer.activity.MultiDrums.HipHopActivity;
import dj.mixer.djmixer.activity.MultiDrums.KickDrumsActivity;
import dj.mixer.djmixer.activity.MultiDrums.PartyDrumsActivity;
import dj.mixer.djmixer.activity.MultiDrums.SmartDrumsActivity;

/** Every drum screen opens from its hub's tile once the interstitial attempt ends with no fill. */
@RunWith(RobolectricTestRunner.class)
public class DrumHubsTest {

    /** Taps a tile with the last interstitial time cleared, so the attempt reaches the ad server and gets no fill. */
    private static Intent open(Activity hub, int tile) {
        // commit writes at once, so the cleared time is in place before the click reads it, and
        // every tap in a loop makes a fresh attempt.
        hub.getSharedPreferences("ads_preferences", Context.MODE_PRIVATE).edit().remove("time_interstitial_key").commit();
        hub.findViewById(tile).performClick();
        // Draining the main looper delivers the no-fill answer, after which the hub starts the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Temp Log check");
        // The last log under this tag must be the no-fill failure, which shows this tap's attempt
        // reached the ad server rather than being skipped.
        assertEquals("AdLoad CropActivity Fail : No fill.", logs.get(logs.size() - 1).msg);
        return shadowOf(hub).getNextStartedActivity();
    }

    private static void assertOpens(Class<? extends Activity> hubClass, Object... tilesAndScreens) {
        Activity hub = Robolectric.buildActivity(hubClass).setup().get();
        // Arguments come in pairs, a tile id then a screen class; an odd count fails on the
        // missing class.
        for (int i = 0; i < tilesAndScreens.length; i += 2) {
            Intent started = open(hub, (Integer) tilesAndScreens[i]);
            assertEquals(((Class<?>) tilesAndScreens[i + 1]).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void drumPadAndMoreInstrumentsOpenTheirScreens() {
        assertOpens(DrumPadActivity.class, R.id.ii, MoreInstrumentActivity.class, R.id.W3, CNX_DrumActivity.class);
        assertOpens(MoreInstrumentActivity.class, R.id.L0, AllElectricDrumActivity.class, R.id.Ij, AllMultiDrumActivity.class,
                R.id.g4, ElectroDrumActivity.class, R.id.bh, LudwigDrumActivity.class);
    }

    @Test
    public void electricHubOpensTheSixKits() {
        assertOpens(AllElectricDrumActivity.class, R.id.eg, KickDrumsActivity.class, R.id.zm, SmartDrumsActivity.class,
                R.id.h4, ElectricDrumsActivity.class, R.id.Z, AcousticDrumsActivity.class, R.id.ad, HipHopActivity.class,
                R.id.Ak, PartyDrumsActivity.class);
    }

    @Test
    public void multiDrumHubOpensTheBasicKitItChose() {
        int[] tiles = {R.id.basic_drum_button_0, R.id.basic_drum_button_1, R.id.basic_drum_button_2,
                R.id.basic_drum_button_3, R.id.basic_drum_button_4, R.id.basic_drum_button_5};
        AllMultiDrumActivity hub = Robolectric.buildActivity(AllMultiDrumActivity.class).setup().get();
        // One hub serves all six tiles; after each tap selectedDrum equals the tile's position,
        // from 0 to 5.
        for (int kit = 0; kit < tiles.length; kit++) {
            Intent started = open(hub, tiles[kit]);
            assertEquals(BasicDrumActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(kit, BasicDrumActivity.selectedDrum);
        }
    }
}
