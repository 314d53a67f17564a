/*
 * Covers MainActivity's sign-out dialog and the three info pages it opens in WabViewActivity. It
 * also covers the remove-ads card for a guest, a buyer and a signed-in user without a purchase,
 * and a completed store purchase recorded on the server. State is written through PrefsHelper
 * before each activity is built. AppRun runs the start-up chain against the test server and gives
 * the screen an activity goes to next.
 */
package dj.mixer.djmixer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.material.button.MaterialButton;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.utils.PrefsHelper;
import dj.mixer.djmixer.AppRun;
import dj.mixer.djmixer.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Values written through this helper before main() are what each new MainActivity sees, as the
     * guest, buyer and signed-in cases rely on.
     */
    private final PrefsHelper prefs = new PrefsHelper(RuntimeEnvironment.getApplication());

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void signOutClearsTheUserAndStartsOver() {
        // A signed-in user, so Zg has someone to sign out.
        prefs.setLoginId("9");
        MainActivity main = main();
        main.findViewById(R.id.Zg).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // enabled buttons: white on the app's primary colour, unlike a disabled one
        MaterialButton stay = dialog.findViewById(R.id.T1);
        int[] enabled = {android.R.attr.state_enabled};
        assertEquals(0xFF3F51B5, stay.getBackgroundTintList().getColorForState(enabled, 0));
        // An empty state set matches the disabled case, so its different colour shows the tint
        // depends on the enabled state.
        assertNotEquals(0xFF3F51B5, stay.getBackgroundTintList().getColorForState(new int[0], 0));
        assertEquals(Color.WHITE, stay.getTextColors().getColorForState(enabled, 0));
        // Yg confirms the sign-out.
        dialog.findViewById(R.id.Yg).performClick();
        // the interstitial attempt finds no ad, then the user is signed out
        Intent next = AppRun.next(main);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(prefs.isLoggedIn());
        assertTrue(main.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void infoPagesLoadTheServersPages() throws Exception {
        MainActivity main = main();
        // Cards Nk, An and q map to page ids 1, 2 and 3 in that order; for example, q loads
        // app-pages.php?id=3, titled About & Contact Us.
        int[] cards = {R.id.Nk, R.id.An, R.id.q};
        String[] titles = {"Privacy Policy", "Term Condition", "About & Contact Us"};
        for (int i = 0; i < cards.length; i++) {
            main.findViewById(cards[i]).performClick();
            Intent page = shadowOf(main).getNextStartedActivity();
            WabViewActivity web = Robolectric.buildActivity(WabViewActivity.class, page).setup().get();
            assertEquals(titles[i], ((TextView) web.findViewById(R.id.qq)).getText().toString());
            String url = shadowOf(web.webView).getLastLoadedUrl();
            assertEquals(AppRun.server() + "/output/app-pages.php?id=" + (i + 1), url);
            // A real HTTP request to the loaded URL must return 200, so the test server serves
            // each page.
            assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        }
    }

    @Test
    public void removeAdsCardForGuestBuyerAndSignedInUser() {
        MainActivity main = main();
        // A guest tapping Yk gets a toast, is sent to sign-up, main finishes, and billing is never
        // set up.
        main.findViewById(R.id.Yk).performClick();
        assertEquals("After Login Try Again...", ShadowToast.getTextOfLatestToast());
        assertEquals(SignUpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(main.billing);

        // A signed-in user who already removed ads gets a toast and still no billing.
        prefs.setLoginId("3");
        prefs.setRemoveAds(true);
        main = main();
        main.findViewById(R.id.Yk).performClick();
        assertEquals("You are already buy, Remove ads!", ShadowToast.getTextOfLatestToast());
        assertNull(main.billing);

        // signed in without a purchase: billing starts, but with no store here the product never
        // loads, so the card opens no buy flow
        prefs.setRemoveAds(false);
        main = main();
        // Idling lets the billing client try to connect; with no store it stays not ready, so the
        // tap adds no toast and starts nothing.
        ShadowLooper.idleMainLooper();
        assertFalse(main.billing.getBillingClient().isReady());
        int toasts = ShadowToast.shownToastCount();
        main.findViewById(R.id.Yk).performClick();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void completedPurchaseIsRecordedThenCounted() throws Exception {
        prefs.setLoginId("42");
        // Main is built from the start-up chain's intent, signed in as user 42 and without
        // remove-ads.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppRun.startUp()).setup().get();
        assertFalse(prefs.isRemoveAds());

        // the store reports a completed purchase
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.0001\",\"purchaseToken\":\"token-1\","
                + "\"productId\":\"dj_mixer_ads_remove_one_month\",\"purchaseState\":1}", "signature");
        // Response code 0 is the billing library's OK; the purchase goes straight to the listener
        // as the store would deliver it after a buy.
        main.billing.getPurchasesUpdatedListener().onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(0).build(), Collections.singletonList(purchase));
        assertEquals("Success! Plan Buy Successfully", ShadowToast.getTextOfLatestToast());
        // The flag turns on only after work that does not finish at once, hence the wait through
        // AppRun.until.
        assertTrue(AppRun.until(prefs::isRemoveAds));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        done.dismiss();
        Intent next = AppRun.next(main);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());

        // the next start asks the server, which counts the recorded purchase
        prefs.setRemoveAds(false);
        AppRun.startUp();
        assertTrue(prefs.isRemoveAds());
    }
}
