// Stand-in for the Google Mobile Ads SDK's InterstitialAd (SDK not served here): load() asks the
// stand-in ad server (StandInAdServer), which has no ads and answers "no fill" unless a test
// handed in an InterstitialAd; show() puts it on screen once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.StandInAdServer;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        StandInAdServer.request(InterstitialAd.class, loadCallback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /**
     * The activity is ignored here, unlike the SDK, which shows the ad over it.
     */
    public void show(Activity activity) {
        StandInAdServer.show(shown, fullScreenContentCallback, null);
        shown = true;
    }
}
