/*
 * A full-screen ad callback tied to one OpenBasicDrum1ClickListener, so the screen opens whether
 * the ad is dismissed or fails to show and the user is not left waiting after the ad.
 */
package dj.mixer.djmixer.activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both overrides run the super method first, then open the drum screen for this button.
 */
public class BasicDrum1FullScreenAdListener extends FullScreenContentCallback {
    /**
     * The click listener handed to launch in both outcomes.
     */
    public final OpenBasicDrum1ClickListener parent;
    public BasicDrum1FullScreenAdListener(OpenBasicDrum1ClickListener listener) {
        parent = listener;
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        OpenBasicDrum1ClickListener.launch(parent);
    }
    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
        super.onAdFailedToShowFullScreenContent(error);
        // The error goes only to super; launch runs whatever the error holds.
        OpenBasicDrum1ClickListener.launch(parent);
    }
}
