// Stand-in for the Google Mobile Ads SDK's AdLoader (SDK not served here): native ad requests go to
// the stand-in ad server (StandInAdServer), which has no ads; each handed-in NativeAd is delivered
// to the listener on the main looper, and a request it cannot fill reports nothing (no AdListener).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener listener;

    private AdLoader(Builder builder) {
        this.listener = builder.listener;
    }

    public void loadAd(AdRequest adRequest) {
        loadAds(adRequest, 1);
    }

    public void loadAds(AdRequest adRequest, int maxNumberOfAds) {
        for (int i = 0; i < maxNumberOfAds; i++) {
            final NativeAd ad = StandInAdServer.take(NativeAd.class);
            if (ad == null) return;
            if (listener != null) {
                StandInAdServer.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onNativeAdLoaded(ad);
                    }
                });
            }
        }
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener listener;

        /**
         * Both arguments are ignored here, whereas the SDK's builder keeps them for its requests.
         */
        public Builder(Context context, String adUnitId) {}

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
