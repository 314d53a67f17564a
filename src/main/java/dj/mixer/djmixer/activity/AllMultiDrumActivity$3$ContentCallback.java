package dj.mixer.djmixer.activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both overrides run the super method first, then open the drum screen for this button.
 */
public class AllMultiDrumActivity$3$ContentCallback extends FullScreenContentCallback {
    public final AllMultiDrumActivity$3 parent;
    public AllMultiDrumActivity$3$ContentCallback(AllMultiDrumActivity$3 p0) {
        parent = p0;
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AllMultiDrumActivity$3.launch(parent);
    }
    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
        super.onAdFailedToShowFullScreenContent(error);
        AllMultiDrumActivity$3.launch(parent);
    }
}
