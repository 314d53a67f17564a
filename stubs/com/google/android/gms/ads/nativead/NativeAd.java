// Stand-in for the Google Mobile Ads SDK's NativeAd (SDK not served here): the texts of a native
// ad. The stand-in ad server has none; a test builds one with these texts and hands it in.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final String advertiser;

    /**
     * The constructor is public so a test can build one; the SDK's NativeAd is abstract and comes
     * only from an AdLoader.
     */
    public NativeAd(String headline, String body, String callToAction, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
