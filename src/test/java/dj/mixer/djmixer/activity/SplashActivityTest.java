/*
 * Runs the splash start-up chain through AppRun against a local ProcessServer: a session is
 * fetched, then a config, then the next screen is chosen. The tests cover a first run to the intro
 * and a logged-in run to MainActivity. They also cover no network, a stopped server, a server lost
 * between the session and config steps, an error status, and the update and redirect dialogs.
 * Every test that stops the server or changes the config restores it in finally, because later
 * tests rely on the default server and config.
 */
package dj.mixer.djmixer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdsManager;
import app.utils.PrefsHelper;
import dj.mixer.djmixer.AppRun;
import dj.mixer.djmixer.IntroScreen.Hint1_Activity;
import server.ProcessServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void startUpLeadsToIntroAndSignedInToMain() {
        Intent next = AppRun.startUp();
        assertEquals(Hint1_Activity.class.getName(), next.getComponent().getClassName());
        PrefsHelper prefs = new PrefsHelper(app);
        // The first run must leave a non-empty session code behind.
        assertFalse(prefs.getSessionCode().isEmpty());
        // the config's ad ids land under their own slots
        AdsManager ads = new AdsManager(app);
        // Each id from the config must sit under its own AdsManager slot, so a swap between the
        // native and reward ids fails here.
        assertEquals("ca-app-pub-3940256099942544/2247696110", ads.getNativeId());
        assertEquals("ca-app-pub-3940256099942544/5224354917", ads.getRewardId());

        // With a login id set, the same chain must go to MainActivity instead of the intro.
        // Remove-ads is set true beforehand so the check below shows the chain overwrote it.
        prefs.setLoginId("7");
        prefs.setRemoveAds(true);
        next = AppRun.startUp();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("splash", next.getStringExtra("ON"));
        // the server holds no purchase for this user
        assertFalse(prefs.isRemoveAds());
    }

    @Test
    public void failurePathsStopTheChain() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash only toasts. A connected Wi-Fi network is restored
        // before the steps that need the server.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = AppRun.launch();
        assertEquals("Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));

        // The server is restarted in finally, so a failed assertion cannot leave it down for other
        // tests.
        ProcessServer.stop();
        try {
            splash = AppRun.launch();
            // until gives false when its condition never holds within its wait, so its result must
            // be asserted or a timeout would go unnoticed.
            assertTrue(AppRun.until(() -> "Server Not response try after some time".equals(ShadowToast.getTextOfLatestToast())));
            assertNull(shadowOf(splash).getNextStartedActivity());

            // the server answers the session, then goes down before the config is asked for
            AppRun.restartServer();
            splash = AppRun.launch();
            // untilAnswerQueued fixes the order: the stop must come after the session reply is in
            // but before the config is requested.
            AppRun.untilAnswerQueued();
            ProcessServer.stop();
            assertTrue(AppRun.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("The Application is Under maintenance check after 24 Hours", shadowOf(dialog).getMessage().toString());
            // The positive button of the maintenance dialog finishes the splash.
            click(dialog, DialogInterface.BUTTON_POSITIVE);
            assertTrue(splash.isFinishing());
        } finally {
            AppRun.restartServer();
        }
    }

    @Test
    public void sessionErrorAnswerShowsTheServerMessage() throws Exception {
        String message = "Server Not response try after some time";
        // The port is the text after the last colon of AppRun's server address; for an address
        // ending in :8080 that gives 8080. The replacement server then listens where the app
        // connects.
        int port = Integer.parseInt(AppRun.server().substring(AppRun.server().lastIndexOf(':') + 1));
        ProcessServer.stop();
        // something else answers on the server's address, with an error
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        down.createContext("/", exchange -> {
            // A length of -1 tells HttpServer to send no response body.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        down.start();
        try {
            // An error status must give the same toast as a stopped server.
            AppRun.launch();
            assertTrue(AppRun.until(() -> message.equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            down.stop(0);
            AppRun.restartServer();
        }
    }

    @Test
    public void updateAndRedirectDialogs() throws Exception {
        // The app's own version is expected to be older than 2.0, which triggers the update
        // dialog; finally sets 1.0 back.
        AppRun.setConfig("versionName", "2.0");
        try {
            SplashActivity splash = AppRun.launch();
            AlertDialog dialog = dialogShown();
            assertEquals("Update Application!", shadowOf(dialog).getMessage().toString());
            // Dismissing the update prompt lets the chain go on to the intro.
            click(dialog, DialogInterface.BUTTON_NEGATIVE);
            assertEquals(Hint1_Activity.class.getName(), AppRun.next(splash).getComponent().getClassName());

            splash = AppRun.launch();
            // Accepting the update prompt opens the package's Play Store page and finishes the
            // splash.
            click(dialogShown(), DialogInterface.BUTTON_POSITIVE);
            Intent store = shadowOf(splash).getNextStartedActivity();
            assertEquals("https://play.google.com/store/apps/details?id=dj.mixer.djmixer", store.getDataString());
            assertTrue(splash.isFinishing());
            // A further second of idling checks that no delayed start of a next screen fires after
            // the store intent.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertNull(shadowOf(splash).getNextStartedActivity());

            // versionName is still 2.0 here, yet the redirect's message is the one shown, so a set
            // redirect URL takes precedence over the update check.
            AppRun.setConfig("redirectUrl", "https://example.com/new-app");
            AppRun.setConfig("redirectMessage", "We moved");
            splash = AppRun.launch();
            dialog = dialogShown();
            assertEquals("We moved", shadowOf(dialog).getMessage().toString());
            click(dialog, DialogInterface.BUTTON_POSITIVE);
            assertEquals("https://example.com/new-app", shadowOf(splash).getNextStartedActivity().getDataString());
            assertTrue(splash.isFinishing());
        } finally {
            AppRun.setConfig("versionName", "1.0");
            AppRun.setConfig("redirectUrl", "");
            AppRun.setConfig("redirectMessage", "");
        }
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idles so the button's handler, and anything it posts, has run before the caller checks
        // finishing or started intents.
        ShadowLooper.idleMainLooper();
    }

    private static AlertDialog dialogShown() {
        // Reset first, so a dialog left from an earlier launch cannot satisfy the wait.
        ShadowAlertDialog.reset();
        assertTrue(AppRun.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
