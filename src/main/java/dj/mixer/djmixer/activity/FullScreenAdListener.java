/*
 * Full-screen-stage callback for the sign-out interstitial. Once the ad is closed, or fails to
 * show, it calls SignOutClickListener.signOut, so signing out follows the ad attempt instead of
 * running alongside it.
 */
package dj.mixer.djmixer.activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Signs out once the interstitial ad is dismissed or fails to show.
 */
public class FullScreenAdListener extends FullScreenContentCallback {
    private final SignOutClickListener signOutListener;
    
    public FullScreenAdListener(SignOutClickListener listener) {
        super();
        this.signOutListener = listener;
    }
    
    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        signOutListener.signOut();
    }
    
    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A show failure still signs out, so a missing ad cannot keep the user in the account.
        signOutListener.signOut();
    }
}
