/*
 * Opens the loop pad after the full-screen ad closes or fails to show, so the user reaches it
 * either way.
 */
package dj.mixer.djmixer.activity;

import androidx.annotation.NonNull;

public class InterstitialAdCallback extends com.google.android.gms.ads.FullScreenContentCallback  {

    private final LoopPadClickListener loopPadListener;

    public InterstitialAdCallback(LoopPadClickListener loopPadClickListener) {
        this.loopPadListener = loopPadClickListener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Reached after the user closes the ad.
        loopPadListener.proceedToLoopPad(loopPadListener);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        loopPadListener.proceedToLoopPad(loopPadListener);
    }
}
