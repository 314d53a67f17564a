// Stand-in for the Google Mobile Ads SDK's RewardItem (SDK not served here): the reward's amount.
package com.google.android.gms.ads.rewarded;

/**
 * Unlike the SDK's RewardItem, this has no getType(), only the amount.
 */
public interface RewardItem {
    int getAmount();
}
