/*
 * Holds one app's ad unit ids, ad settings, version name and redirect text. Every setting is a
 * String, including the switch and type values, so callers compare them as text.
 */
package app.model;

/**
 * Answer of app/selectLine: the config of one app id.
 */
public class SelectLineResponse {
    public String status;
    public String message;
    public Config data;

    public static class Config {
        public String appAdId;
        public String bannerAdId;
        public String interstitialAdId;
        public String nativeAdId;
        public String rewardAdId;
        public String openAdId;
        public String adsSwitch;
        public String adsLoadType;
        public String adsType;
        public String versionName;
        public String redirectUrl;
        public String redirectMessage;
    }
}
