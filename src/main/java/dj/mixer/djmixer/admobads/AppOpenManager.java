/*
 * Holds at most one app-open ad. fetchAd loads one into appOpenAd unless ads are off, a load is
 * already running or an ad is already held, and showAdIfAvailable takes that ad out and shows it.
 * The lifecycle callbacks count started activities, and only the step from zero to one triggers a
 * show. Each dismissal or failed show clears showing and starts the next fetch.
 */
package dj.mixer.djmixer.admobads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AdsManager;

/**
 * Shows an app-open ad each time the app comes to the foreground (its first started activity).
 * An ad is fetched ahead; with none ready, that foreground shows nothing and a fetch starts.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private final String logTag = "AdMobAds Log";
    private final Application application;
    private final boolean adsRemoved;
    private final AdsManager adsManager;
    private AppOpenAd appOpenAd;
    /**
     * Stops a second load from starting before the first one returns.
     */
    private boolean loading = false;
    /**
     * True from show until the ad is dismissed or fails to show, so another foreground in that
     * time shows nothing.
     */
    private boolean showing = false;
    /**
     * Activities between onStart and onStop. Example: A starts (1), B starts (2), A stops (1). The
     * count never returns to zero, so moving between screens shows no ad.
     */
    private int startedActivities = 0;

    public AppOpenManager(Application application, boolean adsRemoved, AdsManager adsManager) {
        this.application = application;
        this.adsRemoved = adsRemoved;
        this.adsManager = adsManager;
        // Registering here routes every later activity start and stop to the counter.
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    private boolean canShowAds() {
        return !adsRemoved && adsManager.isAdsEnabled();
    }

    private void fetchAd() {
        // These early returns allow at most one request and one stored ad at a time.
        if (!canShowAds() || loading || appOpenAd != null) return;
        loading = true;
        AppOpenAd.load(application, adsManager.getOpenId(), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        loading = false;
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        loading = false;
                        // A failed load is only logged; the next foreground with no ad ready tries
                        // again through showAdIfAvailable.
                        Log.i(logTag, "App open: " + loadAdError.getMessage());
                    }
                });
    }

    private void showAdIfAvailable(Activity activity) {
        if (showing || !canShowAds()) return;
        if (appOpenAd == null) {
            fetchAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                showing = false;
                fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                showing = false;
                fetchAd();
            }
        });
        showing = true;
        AppOpenAd ad = appOpenAd;
        // The field is cleared before show, so the same ad is never shown twice and fetchAd can
        // load a replacement.
        appOpenAd = null;
        ad.show(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedActivities++;
        if (startedActivities == 1) {
            showAdIfAvailable(activity);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(@NonNull Activity activity) {}

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {}
}
