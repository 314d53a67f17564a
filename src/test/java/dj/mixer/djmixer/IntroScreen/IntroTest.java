/*
 * Walks the first-run intro from the screen the start-up chain opens, through four hint screens,
 * to the main screen. It checks that going back from the second hint starts the first one again.
 * It also checks that finishing the intro marks it viewed and counts this device's install on the
 * server. The install count is read by posting a second device's install before and after the
 * intro, so a rise of exactly one can come only from this device.
 */
package dj.mixer.djmixer.IntroScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.utils.PrefsHelper;
import dj.mixer.djmixer.AppRun;
import dj.mixer.djmixer.R;
import dj.mixer.djmixer.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @Test
    public void introLeadsToMainWithTheInstallCounted() throws Exception {
        // Gives this run its own device id, so the install counted at the end belongs to a device
        // other than other-device, which is used only to read the count.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "intro-device");
        // Runs the start-up chain; the intent it returns opens the first hint screen, extras
        // included.
        Intent next = AppRun.startUp();
        PrefsHelper prefs = new PrefsHelper(RuntimeEnvironment.getApplication());
        // another device's install, to read the count before and after
        double before = (Double) AppRun.post("download-count/add", "acc-key", prefs.getSessionCode(), "app_id", "1",
                "unique_device_no", "other-device").get("data");

        Activity hint = Robolectric.buildActivity(Hint1_Activity.class, next).setup().get();
        // tap clicks h6, checks that the current hint finishes and returns the intent it started,
        // which builds the next hint.
        hint = Robolectric.buildActivity(Hint2_Activity.class, tap(hint)).setup().get();
        hint.onBackPressed();
        assertEquals(Hint1_Activity.class.getName(), shadowOf(hint).getNextStartedActivity().getComponent().getClassName());
        // Going back from the second hint started the first one, so the walk goes on with a new
        // second hint built without an intent.
        hint = Robolectric.buildActivity(Hint2_Activity.class).setup().get();
        hint = Robolectric.buildActivity(Hint3_Activity.class, tap(hint)).setup().get();
        hint = Robolectric.buildActivity(Hint4_Activity.class, tap(hint)).setup().get();

        hint.findViewById(R.id.h6).performClick();
        // h6 on the fourth hint ends the intro; AppRun.next gives the intent for the screen the
        // intro leads to.
        next = AppRun.next(hint);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("intro", next.getStringExtra("ON"));
        assertTrue(prefs.isIntroViewed());
        double after = (Double) AppRun.post("download-count/add", "acc-key", prefs.getSessionCode(), "app_id", "1",
                "unique_device_no", "other-device").get("data");
        // The second other-device post adds nothing for a device already counted, so a delta of
        // exactly one comes from the intro reporting intro-device.
        assertEquals(before + 1, after, 0);
    }

    /**
     * Shared step for each hint: clicking h6 must finish the screen, and the intent it started is
     * what the caller builds the next hint from.
     */
    private static Intent tap(Activity hint) {
        hint.findViewById(R.id.h6).performClick();
        assertTrue(hint.isFinishing());
        return shadowOf(hint).getNextStartedActivity();
    }
}
