package dj.mixer.djmixer.activity;

import android.util.Log;

import app.ads.AdsManager;
import dj.mixer.djmixer.function.PublicMethod;

/**
 * Loop pad or sign-out, whichever listener it was built with, when the interstitial ad fails to
 * load.
 */
public class AdLoadListener implements AdsManager.AdCallback {

    private final LoopPadClickListener loopPadListener;
    private final SignOutClickListener signOutListener;

    public AdLoadListener(LoopPadClickListener loopPadClickListener) {
        this.loopPadListener = loopPadClickListener;
        this.signOutListener = null;
    }

    public AdLoadListener(SignOutClickListener listener) {
        this.loopPadListener = null;
        this.signOutListener = listener;
    }

    /**
     * A loaded ad leaves the next step to InterstitialAdCallback (loop pad) or
     * FullScreenAdListener (sign-out).
     */
    @Override
    public void onAdLoaded() {
        PublicMethod.hideProgressDialog();
    }

    @Override
    public void onAdFailed(String error) {
        PublicMethod.hideProgressDialog();
        Log.e("Temp Log check", "AdLoad CropActivity Fail : " + error);
        if (loopPadListener != null) {
            loopPadListener.proceedToLoopPad(loopPadListener);
        } else {
            signOutListener.signOut();
        }
    }
}
