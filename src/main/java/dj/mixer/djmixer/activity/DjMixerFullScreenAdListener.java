/*
 * Full-screen-stage callback for the DJ mixer interstitial. It calls
 * OpenDjMixerClickListener.openDjMixer when the ad is closed and also when it fails to show, so
 * the mixer opens on either path.
 */
package dj.mixer.djmixer.activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Opens the DJ mixer once the interstitial ad is dismissed or fails to show.
 */
public class DjMixerFullScreenAdListener extends FullScreenContentCallback {
    private final OpenDjMixerClickListener openDjMixerListener;
    
    public DjMixerFullScreenAdListener(OpenDjMixerClickListener listener) {
        super();
        this.openDjMixerListener = listener;
    }
    
    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Opening the screen here makes the mixer appear after the ad is closed, not behind it.
        openDjMixerListener.openDjMixer();
    }
    
    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A show failure still opens the mixer, so a broken ad cannot stop the user from getting
        // in.
        openDjMixerListener.openDjMixer();
    }
}
