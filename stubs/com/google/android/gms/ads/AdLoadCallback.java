// Stand-in for the Google Mobile Ads SDK's AdLoadCallback (SDK not served here): receives the
// outcome of a full-screen ad load on the main looper.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
