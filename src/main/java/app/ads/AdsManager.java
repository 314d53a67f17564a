/*
 * Wraps the Mobile Ads SDK to load and show banner, native, interstitial, rewarded and app-open
 * ads. Ad unit ids, an on/off switch and a load mode are kept in a private SharedPreferences file.
 * Each public show or load entry point first checks the switch and the adsRemoved flag, then
 * returns, reports failure to the AdCallback or removes the view. In Preload mode the constructors
 * fetch one interstitial and one rewarded ad into fields, and a show uses the cached ad and
 * refetches after it closes; in Onload mode each show fetches and then shows. Interstitial and
 * rewarded shows also pass a frequency limit whose times and counter are stored in the same
 * preferences.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import dj.mixer.djmixer.admobads.AppOpenManager;
import dj.mixer.djmixer.admobads.TemplateView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AdsManager {

    /**
     * Reason given to onAdFailed when the frequency limit refuses a show.
     */
    public static final String BREAK_LOG_MESSAGE = "(ads) Is Break times";

    // SharedPreference keys
    private static final String APP_ADS_ID_KEY = "app_ads_id";

    /**
     * Keys under which setAdIds stores the per-format ad unit ids; each getter falls back to a
     * built-in id when its key is absent.
     */
    private static final String BANNER_ID_KEY = "banner_id";
    private static final String NATIVE_ID_KEY = "native_id";
    private static final String INTERSTITIAL_ID_KEY = "interstitial_id";
    private static final String REWARD_ID_KEY = "reward_id";
    private static final String OPEN_ID_KEY = "open_id";

    /**
     * Holds "1" for enabled; any other stored value turns ads off (see isAdsEnabled).
     */
    private static final String ADS_SWITCH_KEY = "ads_switch";
    private static final String ADS_TYPE_KEY = "ads_type";
    /**
     * Chooses between fetching at show time (Onload, the default) and keeping a ready ad
     * (Preload). Values are compared exactly, so any other string takes the cached-ad path in the
     * show methods but never preloads.
     */
    private static final String ADS_LOAD_TYPE_KEY = "ads_load_type";
    private static final String ONLOAD_VALUE = "Onload";
    private static final String PRELOAD_VALUE = "Preload";


    // Internal tag for log messages
    private final String logTag = "AdMobAds Log";

    /**
     * Used to open the preferences file and for every ad load.
     */
    public Context context;
    /**
     * Optional; when set, it is handed to MobileAds.initialize to hear when initialization
     * finishes.
     */
    public OnInitializationCompleteListener config;



    /**
     * When true, every ad entry point returns early as if ads were off; only the constructors set
     * it.
     */
    private boolean adsRemoved = false;
    /**
     * Guards initMobileAds so the SDK is initialized once per AdsManager instance.
     */
    private boolean initialized = false;
    /**
     * Set by the earn listener during a rewarded show and read when the ad is dismissed.
     */
    private boolean rewardEarned = false;

    /**
     * Outcome passed to RewardListener once a rewarded show ends.
     */
    public enum RewardResult { REWARD_VIDEO_DONE, REWARD_VIDEO_NOT_DONE }

    /**
     * Tells a show or load request whether an ad became ready; onAdFailed carries a reason string.
     */
    public interface AdCallback {
        void onAdLoaded();
        void onAdFailed(String errorMessage);
    }

    public interface RewardListener {
        void onRewardResult(RewardResult result);
    }

    /**
     * Gives out, by index, the native ads collected by loadNativeAds; the list fills
     * asynchronously, so early calls can see fewer ads than were requested.
     */
    public interface NativeAdProvider {
        void bindView(int index, TemplateView view);
        NativeAd getNativeAd(int index);
    }

    // Interstitial
    private final String interstitialTimeKey = "time_interstitial_key";
    /**
     * Minimum gap between two allowed interstitial shows: 15,000 ms, that is 15 seconds.
     */
    private final long interstitialIntervalMs = 15000;
    private AdRequest interstitialRequest;
    /**
     * Cached interstitial, filled by a preload or an on-load fetch.
     */
    private InterstitialAd interstitialAd;

    private AdRequest rewardedRequest;
    /**
     * Cached rewarded ad; null until a load succeeds, and null again once it is dismissed or fails
     * to show.
     */
    private RewardedAd rewardedAd;

    // Reward video
    private final String rewardTimeKey = "time_reward_video_key";
    /**
     * Stored number of rewarded shows used in the current cycle, read and written by
     * canShowRewarded.
     */
    private final String rewardCountKey = "count_reward_video_key";
    /**
     * Wait once the cap is reached: 5 * 60 * 1000 = 300,000 ms, five minutes, counted from the
     * last allowed show.
     */
    private final long rewardIntervalMs = 5 * 60 * 1000;
    /**
     * Compared with <, so counts 0 through 9 pass: 10 rewarded shows before the wait applies.
     */
    private final long rewardMaxCount = 10;

    // Open
    private AppOpenManager appOpenManager;

    // Preferences
    private SharedPreferences preferences;
    /**
     * Shared editor; the three setters create it lazily, while saveString and setAdIds replace it
     * on each write.
     */
    private SharedPreferences.Editor editor;

    /**
     * Every constructor opens the preferences before the two preloads, because loadInterstitial
     * and loadRewarded read the switch and load type from them. When omitted, config stays null
     * and adsRemoved stays false.
     */
    public AdsManager(Context context, OnInitializationCompleteListener config, boolean adsRemoved) {
        this.context = context;
        this.config = config;
        this.adsRemoved = adsRemoved;
        loadPreferences();
        this.loadInterstitial();
        this.loadRewarded();
    }

    public AdsManager(Context context, OnInitializationCompleteListener config) {
        this.context = context;
        this.config = config;
        loadPreferences();
        this.loadInterstitial();
        this.loadRewarded();
    }

    public AdsManager(Context context, boolean adsRemoved) {
        this.context = context;
        this.adsRemoved = adsRemoved;
        loadPreferences();
        this.loadInterstitial();
        this.loadRewarded();
    }

    public AdsManager(Context context) {
        this.context = context;
        loadPreferences();
        this.loadInterstitial();
        this.loadRewarded();
    }

    /**
     * Picks the initialize overload by whether a listener was given. The flag is set right after
     * the call rather than when initialization completes, so later calls skip it even while it is
     * still running.
     */
    private void initMobileAds() {
        if (initialized) return;
        if(config != null){
            MobileAds.initialize(context, config);
        }
        else{
            MobileAds.initialize(context);
        }
        initialized = true;
    }

    /**
     * Applies a default Style built by its builder, then sets the ad; NativeAdProvider.bindView
     * uses it.
     */
    private void bindNativeAd(TemplateView adView, NativeAd nativeAd) {
        Style styles = new Style.StyleBuilder().build();
        adView.setStyles(styles);
        adView.setNativeAd(nativeAd);
    }

    /**
     * Preload-only fetch: it runs only when ads are on, not removed, and the load type is Preload.
     * The result arrives in interstitialAd asynchronously, so a show made before the callback
     * finds no cached ad.
     */
    private void loadInterstitial() {
        if(!isAdsEnabled()) return;
        if (adsRemoved) return;
        if (!getAdsLoadType().equals(PRELOAD_VALUE)) return;

        initMobileAds();
        interstitialRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, getInterstitialId(), interstitialRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(logTag, loadAdError.getMessage());
                        // A failure leaves the cache empty until a later show attempt calls
                        // loadInterstitial again.
                        interstitialAd = null;
                    }
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i(logTag, "Preload Interstitial onAdLoaded");
                    }
                });
    }

    /**
     * Same gating as loadInterstitial. A success stores the ad for the Preload path of
     * showRewardAdWithCallback.
     */
    private void loadRewarded() {
        if(!isAdsEnabled()) return;
        if (adsRemoved) return;
        if (!getAdsLoadType().equals(PRELOAD_VALUE)) return;

        rewardedRequest = new AdRequest.Builder().build();
        RewardedAd.load(context, getRewardId(),
                rewardedRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.e(logTag, loadAdError.getMessage());
                        // The cache stays empty until a later show attempt or dismissal calls
                        // loadRewarded again.
                        rewardedAd = null;
                    }
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        rewardedAd = ad;
                        Log.e(logTag, "Preload RewardVideo onAdLoaded");
                    }
                });
    }

    /**
     * Commits one string synchronously, so a read right after it sees the new value.
     */
    private void saveString(String key, String data) {
        editor = preferences.edit();
        editor.putString(key, data);
        editor.commit();
    }

    // Load Preferences from XML file
    private void loadPreferences(){
        // One private file holds the ad ids, the switch, the load type and the frequency-limit
        // state.
        preferences = context.getSharedPreferences("ads_preferences", Context.MODE_PRIVATE);
    }

    /**
     * With no cached ad this only logs and rewardListener is never called. The result is reported
     * on dismissal: DONE only if the earn callback has run by then; NOT_DONE if the ad fails to show.
     */
    private void showRewardedAd(final RewardListener rewardListener, final FullScreenContentCallback callback, Activity activity){
        // Cleared first so that an earn flag left from an earlier show cannot mark this show as
        // done.
        rewardEarned = false;

        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Runs before rewardedAd is nulled below, so its reward item can still be read
                    // here.
                    Log.e("DEBUG Code", "Ad was dismissed. " + rewardedAd.getRewardItem().getAmount());
                    if(callback != null){
                        callback.onAdDismissedFullScreenContent();
                    }
                    // Cleared before the result and the refetch so the spent ad cannot be shown
                    // twice; loadRewarded refills it only in Preload mode.
                    rewardedAd = null;
                    // Example: the user watches to the end, the earn listener sets rewardEarned,
                    // and this reports REWARD_VIDEO_DONE; closing early leaves the flag false and
                    // gives REWARD_VIDEO_NOT_DONE.
                    rewardListener.onRewardResult(rewardEarned ? RewardResult.REWARD_VIDEO_DONE : RewardResult.REWARD_VIDEO_NOT_DONE);
                    loadRewarded();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.e("DEBUG Code", "Ad failed to show.");
                    if(callback != null){
                        callback.onAdFailedToShowFullScreenContent(adError);
                    }
                    // The ad that can't be shown is dropped and refetched, as after a dismissal.
                    rewardedAd = null;
                    rewardListener.onRewardResult(RewardResult.REWARD_VIDEO_NOT_DONE);
                    loadRewarded();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    if(callback != null){
                        callback.onAdImpression();
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.e("DEBUG Code", "Ad was shown.");
                    if(callback != null){
                        callback.onAdShowedFullScreenContent();
                    }
                }
            });
            // The earn listener only sets the flag; the result goes out from the dismissal
            // callback above.
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    Log.e("DEBUG Code", "The user earned the reward.");
                    rewardEarned = true;
                }
            });
        } else {
            Log.e(logTag, "The rewarded ad wasn't ready yet.");
        }
    }

    /**
     * Same as showRewardAdWithCallback with no full-screen callback.
     */
    public void showRewardAd(AdCallback adCallback, RewardListener rewardListener, Activity activity){
        showRewardAdWithCallback(adCallback, rewardListener, activity, null);
    }

    /**
     * Checks the switch, then adsRemoved, then the frequency limit, and reports each refusal
     * through adCallback. In Onload mode it fetches an ad and shows it on arrival. In any other
     * mode it shows the cached ad, or reports failure and starts a fetch when none is cached.
     */
    public void showRewardAdWithCallback(AdCallback adCallback, RewardListener rewardListener, Activity activity, FullScreenContentCallback callback){
        if(!isAdsEnabled()) {
            if(adCallback != null){
                adCallback.onAdFailed("Is Ads Off");
            }
            return;
        }
        if (adsRemoved) {
            if(adCallback != null){
                adCallback.onAdFailed("Is AdsRemove");
            }
            return;
        }

        if (getAdsLoadType().equals(ONLOAD_VALUE)) {
            // canShowRewarded records the show before the fetch, so a fetch that then fails still
            // uses up one slot of the count.
            if(!canShowRewarded()) {
                if(adCallback != null){
                    adCallback.onAdFailed(BREAK_LOG_MESSAGE);
                }
                return;
            }
            // A fresh request is built for each on-load fetch.
            rewardedRequest = new AdRequest.Builder().build();
            RewardedAd.load(context, getRewardId(),
                    rewardedRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.e(logTag, loadAdError.getMessage());
                            rewardedAd = null;
                            if(adCallback != null){
                                adCallback.onAdFailed(loadAdError.getMessage());
                            }
                        }
                        @Override
                        public void onAdLoaded(@NonNull RewardedAd ad) {
                            rewardedAd = ad;
                            if(adCallback != null){
                                adCallback.onAdLoaded();
                            }
                            // After this show ends, the refetch in showRewardedAd returns early in
                            // Onload mode, so the next call fetches again.
                            showRewardedAd(rewardListener, callback, activity);
                            Log.e(logTag, "Ad was loaded.");
                        }
                    });
        } else {
            // The limit is checked before the cache, so a refusal leaves a cached ad in place for
            // a later call.
            if(!canShowRewarded()) {
                if(adCallback != null){
                    adCallback.onAdFailed(BREAK_LOG_MESSAGE);
                }
                return;
            }
            if(rewardedAd != null){
                if(adCallback != null){
                    adCallback.onAdLoaded();
                }
                showRewardedAd(rewardListener, callback, activity);
            } else {
                if(adCallback != null){
                    adCallback.onAdFailed("Reward Ads is not pre loaded!");
                }
                // Starts a fetch so that a later call may find an ad; this call does not wait for
                // it.
                loadRewarded();
            }
        }
    }

    // Allows at most one interstitial per interstitialIntervalMs and stores the time of the allowed one
    private boolean canShowInterstitial() {
        // With no stored time, the default "0" parses to 0 and the first show is allowed. Example:
        // last = 100,000 and now = 110,000 is below 115,000, so the show is refused; now = 115,000
        // passes and becomes the new last.
        final long now = Calendar.getInstance().getTime().getTime();
        final String lastTimeStr = getStoredString(interstitialTimeKey);
        final long last = Long.parseLong(lastTimeStr);
        if (last == 0 || now >= last + interstitialIntervalMs) {
            // Only allowed shows update the time, so refused attempts do not push the window
            // forward.
            saveString(interstitialTimeKey, String.valueOf(now));
            return true;
        } else {
            return false;
        }
    }

    // Counts shown rewarded ads; past rewardMaxCount it waits rewardIntervalMs, then resets the count
    private boolean canShowRewarded() {
        // A missing key reads as "0". Example: count 9 passes and is stored as 10; the next call
        // finds 10 not below 10 and compares now with the last time plus 300,000 ms.
        final String countStr = getStoredString(rewardCountKey);
        final int count = Integer.parseInt(countStr);
        final long now = Calendar.getInstance().getTime().getTime();
        if (count < rewardMaxCount) {
            final int val = count + 1;
            saveString(rewardCountKey, String.valueOf(val));
            // Each allowed show also stores the time, so the wait runs from the last show of the
            // cycle.
            saveString(rewardTimeKey, String.valueOf(now));
            return true;
        } else {
            final String lastStr = getStoredString(rewardTimeKey);
            final long last = Long.parseLong(lastStr);
            if (now >= last + rewardIntervalMs) {
                // After the wait the count restarts with this show as the first of the cycle.
                saveString(rewardCountKey, String.valueOf(1));
                saveString(rewardTimeKey, String.valueOf(now));
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * The "0" default lets the frequency checks parse a missing key as zero; a non-numeric value
     * under those keys makes parseInt or parseLong throw NumberFormatException.
     */
    private String getStoredString(String key) {
        return preferences.getString(key, "0");
    }

    /**
     * Starts one request for count native ads and returns at once with a provider over the list
     * that the load listener fills. It returns null when ads are off or removed. The loader has no
     * failure listener, so callback hears only about arrivals.
     */
    public AdsManager.NativeAdProvider loadNativeAds(final int count, final AdCallback callback) {
        if(!isAdsEnabled()) return null;
        if (adsRemoved) return null;
        initMobileAds();

        final List<NativeAd> nativeAds = new ArrayList<>();
        new AdLoader.Builder(context, getNativeId())
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        nativeAds.add(nativeAd);
                        // Fires whenever an arrival brings the list to count or more. Example:
                        // with count 3, onAdLoaded first runs when the third ad is added.
                        if (count <= nativeAds.size()) {
                            if (callback != null) {
                                callback.onAdLoaded();
                            }
                        }
                    }
                })
                .build().loadAds(new AdRequest.Builder().build(), count);

        // The provider reads the live list, so its answers depend on how many ads have arrived at
        // the time it is called.
        AdsManager.NativeAdProvider nativeAdProvider = new AdsManager.NativeAdProvider() {
            @Override
            public void bindView(int index, TemplateView view) {
                // With an empty list this does nothing; otherwise index must be below the current
                // list size.
                if (nativeAds.size() > 0) {
                    bindNativeAd(view, nativeAds.get(index));
                }
            }

            @Override
            public NativeAd getNativeAd(int index) {
                // Returns null until the first ad arrives.
                if (nativeAds.size() > 0) {
                    return nativeAds.get(index);
                }
                return null;
            }
        };
        return nativeAdProvider;
    }

    public void showNativeAd(TemplateView templateView) {
        this.showNativeAdWithCallback(templateView, null);
    }

    /**
     * When ads are off or removed, it detaches the view from its parent, cast to ViewGroup,
     * instead of loading. Otherwise it fetches one native ad and fills the view with a default
     * style when the ad arrives. Load failures reach no callback.
     */
    public void showNativeAdWithCallback(final TemplateView templateView, final AdCallback callback) {
        if(!isAdsEnabled() || adsRemoved) {
            ((ViewGroup)templateView.getParent()).removeView(templateView);
            return;
        }

        initMobileAds();

        // The load runs only on API level JELLY_BEAN and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            new AdLoader.Builder(context, getNativeId())
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            Style styles = new Style.StyleBuilder().build();
                            templateView.setStyles(styles);
                            templateView.setNativeAd(nativeAd);
                            if (callback != null) {
                                callback.onAdLoaded();
                            }
                        }
                    })
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }
    }

    // -----------------------------------------------------------------------
    // -------------------------- Configuration Methods ---------------------
    // -----------------------------------------------------------------------

    public void setAdsLoadType(String loadType){
        // Stores the mode that getAdsLoadType returns; it affects later calls only, starts no
        // preload and leaves any cached ad in place.
        if (editor == null) {
            editor = preferences.edit();
        }
        editor.putString(ADS_LOAD_TYPE_KEY, loadType);
        editor.commit();
    }

    public void setAdsSwitch(String switchValue){
        // Storing "1" enables ads; any other value disables them from the next check on.
        if (editor == null) {
            editor = preferences.edit();
        }
        editor.putString(ADS_SWITCH_KEY, switchValue);
        editor.commit();
    }

    public void setAdsType(String adsType){
        // The stored value is returned by getAdsType, which defaults to "Admob" when none is
        // stored.
        if (editor == null) {
            editor = preferences.edit();
        }
        editor.putString(ADS_TYPE_KEY, adsType);
        editor.commit();
    }

    public void setAdIds(String banner, String bNative, String interstitial, String reward, String open){
        // Writes all five ids in one commit; a null argument removes its key, so that getter falls
        // back to its default. Ads already cached keep the id they were loaded with.
        editor = preferences.edit();
        editor.putString(BANNER_ID_KEY, banner);
        editor.putString(NATIVE_ID_KEY, bNative);
        editor.putString(INTERSTITIAL_ID_KEY, interstitial);
        editor.putString(REWARD_ID_KEY, reward);
        editor.putString(OPEN_ID_KEY, open);
        editor.commit();
    }

    // -----------------------------------------------------------------------
    // -------------------------- App Ads Implementation ---------------------
    // -----------------------------------------------------------------------


    public void showInterstitial(Activity activity) {
        this.showInterstitialWithCallbacks(activity, null, null);
    }

    public void showInterstitialWithCallback(Activity activity, final AdCallback callback) {
        this.showInterstitialWithCallbacks(activity, callback, null);
    }

    /**
     * Same gates and modes as the rewarded path, with canShowInterstitial's 15-second window as
     * the limit. In Onload mode the ad is fetched and shown on arrival. Otherwise the cached ad is
     * shown through a wrapper that forwards events to contentCallback and refetches afterwards, or
     * a fetch starts when nothing is cached.
     */
    public void showInterstitialWithCallbacks(final Activity activity, final AdCallback callback, final FullScreenContentCallback contentCallback) {
        if(!isAdsEnabled()) {
            if(callback != null){
                callback.onAdFailed("Is Off ads");
            }
            return;
        }
        if (adsRemoved) {
            if(callback != null){
                callback.onAdFailed("Is Remove ads");
            }
            return;
        }

        if (getAdsLoadType().equals(ONLOAD_VALUE)) {
            // The window is stored before the fetch, so a failed fetch still blocks another show
            // for 15 seconds.
            if(!canShowInterstitial()) {
                if(callback != null){
                    callback.onAdFailed(BREAK_LOG_MESSAGE);
                }
                return;
            }

            initMobileAds();
            interstitialRequest = new AdRequest.Builder().build();
            InterstitialAd.load(context, getInterstitialId(), interstitialRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.i(logTag, loadAdError.getMessage());
                            if(callback != null){
                                callback.onAdFailed(loadAdError.getMessage());
                            }
                            interstitialAd = null;
                        }
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            // callback hears onAdLoaded before the ad is stored. contentCallback is
                            // attached directly here, so dismissal triggers no refetch.
                            if(callback != null){
                                callback.onAdLoaded();
                            }
                            interstitialAd = ad;
                            if (contentCallback != null) {
                                interstitialAd.setFullScreenContentCallback(contentCallback);
                            }
                            interstitialAd.show(activity);
                            Log.i(logTag, "onAdLoaded");
                        }
                    });
        } else {
            // Here too the time is stored before the cache check, so a missing ad still starts the
            // 15-second wait.
            if(!canShowInterstitial()) {
                if(callback != null){
                    callback.onAdFailed(BREAK_LOG_MESSAGE);
                }
                return;
            }
            if (interstitialAd != null) {
                if(callback != null){
                    callback.onAdLoaded();
                }
                // Forwards to contentCallback and refetches after dismissal or a failed show; set
                // on each show, replacing any earlier wrapper.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        if(contentCallback != null){
                            contentCallback.onAdDismissedFullScreenContent();
                        }
                        // Cleared before refetching so the spent ad is not shown again.
                        interstitialAd = null;
                        loadInterstitial();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        if(contentCallback != null){
                            contentCallback.onAdFailedToShowFullScreenContent(adError);
                        }
                        interstitialAd = null;
                        // A failed show also refetches, so the Preload cache is refilled either
                        // way.
                        loadInterstitial();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        if(contentCallback != null){
                            contentCallback.onAdImpression();
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        if(contentCallback != null){
                            contentCallback.onAdShowedFullScreenContent();
                        }
                    }
                });
                interstitialAd.show(activity);
            } else {
                if(callback != null){
                    callback.onAdFailed("Interstitial Ads is not pre loaded!");
                }
                loadInterstitial();
            }
        }
    }

    /**
     * Initializes the SDK and keeps an AppOpenManager built from the application and this manager;
     * because of the early return, adsRemoved is always false when it is passed on.
     */
    public void initAppOpenAd(Application application) {
        if(!isAdsEnabled()) {
            return;
        }
        if (adsRemoved) {
            return;
        }

        this.initMobileAds();
        appOpenManager = new AppOpenManager(application, adsRemoved, this);
    }

    /**
     * Removes the banner view from its parent when ads are off or removed; otherwise it sets the
     * stored banner id on the view and loads one request.
     */
    public void loadBanner(AdView adView) {
        if(!isAdsEnabled()) {
            ((ViewGroup)adView.getParent()).removeView(adView);
            return;
        }

        if (adsRemoved) {
            ((ViewGroup)adView.getParent()).removeView(adView);
            return;
        }

        initMobileAds();
        adView.setAdUnitId(getBannerId());
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same test as canShowRewarded but read-only: it neither raises the count nor stores the time,
     * so it can be called at any moment. Example: with count 10 and the last show 200,000 ms ago,
     * it returns false until 300,000 ms have passed.
     */
    public boolean isRewardAvailable() {
        if(!isAdsEnabled()) {
            return false;
        }
        if (adsRemoved) {
            return false;
        }

        final String countStr = getStoredString(rewardCountKey);
        final int count = Integer.parseInt(countStr);
        final long now = Calendar.getInstance().getTime().getTime();
        if (count < rewardMaxCount) {
            return true;
        } else {
            final String lastStr = getStoredString(rewardTimeKey);
            final long last = Long.parseLong(lastStr);
            if (now >= last + rewardIntervalMs) {
                return true;
            } else {
                return false;
            }
        }
    }
    // -----------------------------------------------------------------------
    // ---------------------------- Getter methods ---------------------------
    // -----------------------------------------------------------------------

    private String getBannerId(){
        // When setAdIds has stored no id, this and the other id getters return a built-in id.
        return preferences.getString(BANNER_ID_KEY, "ca-app-pub-3940256099942544/6300978111");
    }

    public String getAdsLoadType(){
        // The Onload default means a fresh install fetches at show time, and the constructors skip
        // preloading.
        return preferences.getString(ADS_LOAD_TYPE_KEY, ONLOAD_VALUE);
    }

    public String getAdsType(){
        return preferences.getString(ADS_TYPE_KEY, "Admob");
    }

    public String getAppAdsId() {
        // No method in this class writes this key, so it returns the built-in default unless the
        // key was written to this file outside this class.
        return preferences.getString(APP_ADS_ID_KEY, "ca-app-pub-3940256099942544~3347511713");
    }

    public String getInterstitialId() {
        return preferences.getString(INTERSTITIAL_ID_KEY, "ca-app-pub-3940256099942544/1033173712");
    }

    public String getNativeId(){
        return preferences.getString(NATIVE_ID_KEY, "ca-app-pub-3940256099942544/2247696110");
    }

    public String getOpenId(){
        return preferences.getString(OPEN_ID_KEY, "ca-app-pub-3940256099942544/3419835294");
    }

    public String getRewardId(){
        return preferences.getString(REWARD_ID_KEY, "ca-app-pub-3940256099942544/5224354917");
    }



    public boolean isAdsEnabled(){
        // A missing key counts as on; only the exact string "1" enables ads.
        return preferences.getString(ADS_SWITCH_KEY, "1").equals("1");
    }
}
