/*
 * Full-screen callback for the drum 4 interstitial. Whether the shown ad is closed or fails to
 * appear, the user goes on to the drum 4 kit through the static launch method of the click
 * listener.
 */
package dj.mixer.djmixer.activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both overrides run the super method first, then open the drum screen for this button.
 */
public class BasicDrum4FullScreenAdListener extends FullScreenContentCallback {
    /**
     * The button's listener, kept so that launch can reach its activity.
     */
    public final OpenBasicDrum4ClickListener parent;
    public BasicDrum4FullScreenAdListener(OpenBasicDrum4ClickListener listener) {
        parent = listener;
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        OpenBasicDrum4ClickListener.launch(parent);
    }
    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
        super.onAdFailedToShowFullScreenContent(error);
        OpenBasicDrum4ClickListener.launch(parent);
    }
}
