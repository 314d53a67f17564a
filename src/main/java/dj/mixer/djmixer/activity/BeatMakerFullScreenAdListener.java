/*
 * Full-screen-stage callback for the beat maker interstitial. Whether the shown ad is closed or
 * cannot be shown, it calls OpenBeatMakerClickListener.openBeatMaker, so the user reaches the beat
 * maker on both paths.
 */
package dj.mixer.djmixer.activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Opens the beat maker once the interstitial ad is dismissed or fails to show.
 */
public class BeatMakerFullScreenAdListener extends FullScreenContentCallback {
    private final OpenBeatMakerClickListener openBeatMakerListener;
    
    public BeatMakerFullScreenAdListener(OpenBeatMakerClickListener listener) {
        super();
        this.openBeatMakerListener = listener;
    }
    
    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Opening the screen here, rather than when the ad loads, makes the beat maker appear
        // after the ad is closed instead of behind it.
        openBeatMakerListener.openBeatMaker();
    }
    
    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A show failure still opens the screen, so a broken ad cannot stop the user from getting
        // in.
        openBeatMakerListener.openBeatMaker();
    }
}
