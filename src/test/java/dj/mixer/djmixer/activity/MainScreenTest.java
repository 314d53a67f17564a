/*
 * Robolectric tests that build MainActivity, click its views and read what the shadows recorded.
 * They check that the tiles and cards start the expected screens or intents, that a native ad
 * handed in before start-up is shown with readable contrast, and that back first closes the drawer
 * and then asks before leaving. Each test builds its own activity. tap and settle drain the main
 * looper so that queued work has run before anything is checked.
 */
package dj.mixer.djmixer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.GravityCompat;

import com.google.android.gms.ads.StandInAdServer;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.utils.ApiConfig;
import dj.mixer.djmixer.R;
import dj.mixer.djmixer.admobads.TemplateView;
import dj.mixer.djmixer.loop.MND_MyMusicActivity;

/** The main screen's tiles, cards, drawer and exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** Taps a view and returns what it started, the last interstitial time cleared so the ad attempt gets no fill. */
    private static Intent tap(MainActivity main, int id) {
        // The key is removed before every click, not once per test, so a time stored by one tap
        // cannot change how the next tap's ad step behaves.
        main.getSharedPreferences("ads_preferences", Context.MODE_PRIVATE).edit().remove("time_interstitial_key").commit();
        main.findViewById(id).performClick();
        // Runs whatever the click posted, such as the ad attempt's callbacks, so any start it
        // leads to is recorded before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity pops the oldest recorded intent. Each earlier tap popped its own
        // intent, so this returns the one from this click.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void tilesAndCardsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(DrumPadActivity.class.getName(), tap(main, R.id.V3).getComponent().getClassName());
        assertEquals(BeatMakerActivity.class.getName(), tap(main, R.id.i1).getComponent().getClassName());
        assertEquals(DjMixerActivity.class.getName(), tap(main, R.id.n3).getComponent().getClassName());
        // Requires that some dialog has been shown by this point, since a null latest dialog would
        // throw here. That dialog must no longer be showing once the DjMixer screen has started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(MND_MyMusicActivity.class.getName(), tap(main, R.id.Lj).getComponent().getClassName());
        // The last three views are checked only by action or data, not by target: u0's intent
        // carries ApiConfig.RATE_URL as data, w0 starts a chooser and v0 a VIEW intent.
        assertEquals(ApiConfig.RATE_URL, tap(main, R.id.u0).getDataString());
        assertEquals(Intent.ACTION_CHOOSER, tap(main, R.id.w0).getAction());
        assertEquals(Intent.ACTION_VIEW, tap(main, R.id.v0).getAction());
    }

    @Test
    public void nativeAdTextsAreReadableOnTheDarkScreen() {
        // The ad is handed in before the activity is built, so it is ready when the screen asks
        // for a native ad during setup.
        StandInAdServer.handIn(new NativeAd("Mix live", "Two decks, one app", "Install", "Studio"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the ad load's callbacks run so the ad is bound into the template before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        TemplateView ad = main.findViewById(R.id.B0);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // Assumes the template's background is a plain ColorDrawable; any other drawable would
        // fail this cast.
        int background = ((ColorDrawable) ad.getBackground()).getColor();
        TextView headline = (TextView) ad.getChildAt(0);
        assertEquals("Mix live", headline.getText().toString());
        // 4.5 is the WCAG AA minimum contrast ratio for normal text. calculateContrast throws if
        // the background colour is not opaque, so a translucent background also fails here.
        assertTrue(ColorUtils.calculateContrast(headline.getCurrentTextColor(), background) >= 4.5);
    }

    /** Lets the drawer's slide run to its end: time passes and the window is drawn, as frames would. */
    private static void settle(MainActivity main) {
        // Two rounds of 500 ms each. Drawing the decor view runs the drawer's computeScroll, which
        // is what moves it during a slide; advancing the clock without drawing would leave it
        // where it was.
        for (int frame = 0; frame < 2; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            View root = main.getWindow().getDecorView();
            // The bitmap takes the window's size, so this needs a laid-out window: a zero width or
            // height makes createBitmap throw.
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeLeaving() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking y3 is expected to open the drawer at START, as the assertion after settling
        // confirms.
        main.findViewById(R.id.y3).performClick();
        settle(main);
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back only closes it; the activity keeps running.
        main.onBackPressed();
        settle(main);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));

        // With the drawer already closed, back shows the exit dialog instead of finishing.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // fn dismisses the dialog and leaves the activity running.
        exit.findViewById(R.id.fn).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // A further back shows a new dialog, and m3 in that one finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.m3).performClick();
        assertTrue(main.isFinishing());
    }
}
