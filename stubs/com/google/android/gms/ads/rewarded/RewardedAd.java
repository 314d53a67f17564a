// Stand-in for the Google Mobile Ads SDK's RewardedAd (SDK not served here): load() asks the
// stand-in ad server (StandInAdServer), which has no ads and answers "no fill" unless a test
// handed in a RewardedAd; show() puts it on screen once, and the user earns its reward when the
// ad is closed after watching.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInAdServer;

public class RewardedAd {
    private final RewardItem rewardItem;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    /**
     * A test builds a rewarded ad with its amount here; the SDK's RewardedAd is abstract and only
     * comes from load().
     */
    public RewardedAd(final int amount) {
        rewardItem = new RewardItem() {
            @Override
            public int getAmount() {
                return amount;
            }
        };
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        StandInAdServer.request(RewardedAd.class, loadCallback);
    }

    public RewardItem getRewardItem() {
        return rewardItem;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        StandInAdServer.show(shown, fullScreenContentCallback, new Runnable() {
            @Override
            public void run() {
                listener.onUserEarnedReward(rewardItem);
            }
        });
        shown = true;
    }
}
