package dj.mixer.djmixer.activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both overrides run the super method first, then open the drum screen for this button.
 */
public class AllMultiDrumActivity$6$ContentCallback extends FullScreenContentCallback {
    public final AllMultiDrumActivity$6 parent;
    public AllMultiDrumActivity$6$ContentCallback(AllMultiDrumActivity$6 p0) {
        parent = p0;
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AllMultiDrumActivity$6.launch(parent);
    }
    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
        super.onAdFailedToShowFullScreenContent(error);
        AllMultiDrumActivity$6.launch(parent);
    }
}
