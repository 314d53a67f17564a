/*
 * Runs AdsManager under Robolectric against StandInAdServer and records every callback into heard
 * in arrival order, so each test compares the whole sequence. Load answers arrive on the main
 * looper, so the tests idle it with ShadowLooper after each show before they assert. Settings kept
 * in the ads_preferences store, such as the switch, the load type and the last-show times, are
 * written through AdsManager setters or setPref. An AdsManager built after
 * setAdsLoadType("Preload") fetches its ads before any show.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.StandInAdServer;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * setup drives the activity through its start-up lifecycle, so ads have a live activity to
     * show on.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> heard = new ArrayList<>();

    /**
     * Load results are recorded as "loaded" or as the raw error text, so each refusal shows up as
     * its own message.
     */
    private final AdsManager.AdCallback recorder = new AdsManager.AdCallback() {
        @Override public void onAdLoaded() { heard.add("loaded"); }
        @Override public void onAdFailed(String errorMessage) { heard.add(errorMessage); }
    };

    private final FullScreenContentCallback screen = new FullScreenContentCallback() {
        @Override public void onAdShowedFullScreenContent() { heard.add("showed"); }
        @Override public void onAdDismissedFullScreenContent() { heard.add("dismissed"); }
        @Override public void onAdFailedToShowFullScreenContent(AdError adError) { heard.add("not shown"); }
    };

    /**
     * Stores the number as a string under key in ads_preferences; commit writes it before the next
     * call reads it.
     */
    private void setPref(String key, long value) {
        app.getSharedPreferences("ads_preferences", Context.MODE_PRIVATE).edit().putString(key, String.valueOf(value)).commit();
    }

    @Test
    public void switchAndRemovalFlagRefuseEveryShow() {
        AdsManager off = new AdsManager(app);
        // "0" switches ads off: each show is refused at once with a failure message, and no reward
        // is offered.
        off.setAdsSwitch("0");
        off.showInterstitialWithCallbacks(activity, recorder, screen);
        off.showRewardAd(recorder, result -> heard.add("reward"), activity);
        assertFalse(off.isRewardAvailable());

        // The second constructor argument marks ads as removed, which refuses every show even with
        // the switch on.
        AdsManager removed = new AdsManager(app, true);
        removed.setAdsSwitch("1");
        removed.showInterstitialWithCallbacks(activity, recorder, screen);
        removed.showRewardAd(recorder, result -> heard.add("reward"), activity);
        ShadowLooper.idleMainLooper();
        // One message per refused show, in call order: interstitial and then rewarded for the
        // switched-off manager, then the same pair for the removed one.
        assertEquals(List.of("Is Off ads", "Is Ads Off", "Is Remove ads", "Is AdsRemove"), heard);
    }

    @Test
    public void onLoadFetchesAtShowAndNoFillReachesTheFailureCallback() {
        AdsManager ads = new AdsManager(app);
        // Onload is what an empty store gives, so an ad is fetched only when a show asks for it.
        assertEquals("Onload", ads.getAdsLoadType());
        ads.showInterstitialWithCallbacks(activity, recorder, screen);
        // Nothing arrives synchronously; the answer needs the main looper to be idled.
        assertTrue("answer comes on the main looper", heard.isEmpty());
        ShadowLooper.idleMainLooper();
        // No ad was handed to StandInAdServer, so the fetch ends in onAdFailed with "No fill.".
        assertEquals(List.of("No fill."), heard);
    }

    @Test
    public void preloadShowsTheHandedInAdOnceAndDismissalReachesTheCallback() {
        new AdsManager(app).setAdsLoadType("Preload");
        // The handed-in ads are what the Preload manager built next receives from its fetches.
        StandInAdServer.handIn(new InterstitialAd());
        StandInAdServer.handIn(new RewardedAd(1));
        AdsManager ads = new AdsManager(app);
        ShadowLooper.idleMainLooper();

        ads.showInterstitialWithCallbacks(activity, recorder, screen);
        ShadowLooper.idleMainLooper();
        StandInAdServer.dismissShownAd();
        // The spent ad is not shown again, even before the refetch answers.
        setPref("time_interstitial_key", 0);
        ads.showInterstitialWithCallbacks(activity, recorder, screen);
        ShadowLooper.idleMainLooper();
        // The first show gives "loaded" and then the screen callbacks; the second fails at once
        // because the shown ad was used up.
        assertEquals(List.of("loaded", "showed", "dismissed", "Interstitial Ads is not pre loaded!"), heard);

        heard.clear();
        ads.showRewardAd(recorder, result -> heard.add(result.name()), activity);
        ShadowLooper.idleMainLooper();
        StandInAdServer.dismissShownAd();
        // A rewarded ad that is shown and then dismissed reports REWARD_VIDEO_DONE.
        assertEquals(List.of("loaded", "REWARD_VIDEO_DONE"), heard);
    }

    @Test
    public void preloadedAdThatFailsToShowIsDroppedAndRefetched() {
        new AdsManager(app).setAdsLoadType("Preload");
        InterstitialAd spentInterstitial = new InterstitialAd();
        RewardedAd spentRewarded = new RewardedAd(1);
        // Handed out in order: the first preloads, then the same spent objects for the refetch
        // after round one, then fresh ads once those fail.
        for (Object ad : List.of(spentInterstitial, spentRewarded, spentInterstitial, spentRewarded,
                new InterstitialAd(), new RewardedAd(1))) {
            StandInAdServer.handIn(ad);
        }
        AdsManager ads = new AdsManager(app);
        ShadowLooper.idleMainLooper();
        // Three rounds: a normal show, a failed show of the reused ads, then a show of the fresh
        // replacements.
        for (int i = 0; i < 3; i++) {
            setPref("time_interstitial_key", 0);
            ads.showInterstitialWithCallbacks(activity, recorder, screen);
            ShadowLooper.idleMainLooper();
            StandInAdServer.dismissShownAd();
            ads.showRewardAd(recorder, result -> heard.add(result.name()), activity);
            ShadowLooper.idleMainLooper();
            StandInAdServer.dismissShownAd();
            ShadowLooper.idleMainLooper();
        }
        // The spent ads come back from the refetch, fail to show and are replaced by fresh ones.
        assertEquals(List.of("loaded", "showed", "dismissed", "loaded", "REWARD_VIDEO_DONE",
                "loaded", "not shown", "loaded", "REWARD_VIDEO_NOT_DONE",
                "loaded", "showed", "dismissed", "loaded", "REWARD_VIDEO_DONE"), heard);
    }

    @Test
    public void interstitialAndRewardedCaps() {
        AdsManager ads = new AdsManager(app);
        // The first show is not recorded; the second, right after it, is refused with
        // BREAK_LOG_MESSAGE instead of reaching the server.
        ads.showInterstitial(activity);
        ads.showInterstitialWithCallback(activity, recorder);
        assertEquals(List.of(AdsManager.BREAK_LOG_MESSAGE), heard);

        for (int cycle = 0; cycle < 2; cycle++) {
            heard.clear();
            // Eleven tries per cycle: ten reach the server and get "No fill.", and the eleventh is
            // refused by the cap of ten.
            for (int i = 0; i < 11; i++) {
                ads.showRewardAd(recorder, result -> heard.add("reward"), activity);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(10, Collections.frequency(heard, "No fill."));
            assertEquals(AdsManager.BREAK_LOG_MESSAGE, heard.get(10));
            assertFalse(ads.isRewardAvailable());
            // The five-minute wait has passed.
            setPref("time_reward_video_key", System.currentTimeMillis() - 5 * 60 * 1000 - 1);
            assertTrue(ads.isRewardAvailable());
        }
    }
}
