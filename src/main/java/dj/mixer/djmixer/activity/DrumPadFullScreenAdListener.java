/*
 * Full-screen-stage callback for the drum pad interstitial. It calls
 * OpenDrumPadClickListener.openDrumPad when the ad is closed and also when it fails to show, so
 * the drum pad opens on either path.
 */
package dj.mixer.djmixer.activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Opens the drum pad once the interstitial ad is dismissed or fails to show.
 */
public class DrumPadFullScreenAdListener extends FullScreenContentCallback {
    private final OpenDrumPadClickListener openDrumPadListener;
    
    public DrumPadFullScreenAdListener(OpenDrumPadClickListener listener) {
        super();
        this.openDrumPadListener = listener;
    }
    
    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Opening the screen here makes the drum pad appear after the ad is closed, not behind it.
        openDrumPadListener.openDrumPad();
    }
    
    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A show failure still opens the drum pad, so a broken ad cannot stop the user from
        // getting in.
        openDrumPadListener.openDrumPad();
    }
}
