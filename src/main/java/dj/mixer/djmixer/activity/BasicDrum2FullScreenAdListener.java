/*
 * A full-screen ad callback tied to one OpenBasicDrum2ClickListener, so the screen opens whether
 * the ad is dismissed or fails to show and the user is not left waiting after the ad.
 */
package dj.mixer.djmixer.activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both overrides run the super method first, then open the drum screen for this button.
 */
public class BasicDrum2FullScreenAdListener extends FullScreenContentCallback {
    /**
     * The click listener handed to launch in both outcomes.
     */
    public final OpenBasicDrum2ClickListener parent;
    public BasicDrum2FullScreenAdListener(OpenBasicDrum2ClickListener listener) {
        parent = listener;
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        OpenBasicDrum2ClickListener.launch(parent);
    }
    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
        super.onAdFailedToShowFullScreenContent(error);
        // The error goes only to super; launch runs whatever the error holds.
        OpenBasicDrum2ClickListener.launch(parent);
    }
}
