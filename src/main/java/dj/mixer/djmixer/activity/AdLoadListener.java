package dj.mixer.djmixer.activity;

import android.util.Log;

import app.ads.AdsManager;
import dj.mixer.djmixer.function.PublicMethod;

public class AdLoadListener implements AdsManager.AdCallback {

    private final LoopPadClickListener loopPadListener;

    public AdLoadListener(LoopPadClickListener loopPadClickListener) {
        this.loopPadListener = loopPadClickListener;
    }

    @Override
    public void onAdLoaded() {
        PublicMethod.dismissProgress();
    }

    @Override
    public void onAdFailed(String error) {
        PublicMethod.dismissProgress();
        Log.e("Temp Log check", "AdLoad CropActivity Fail : " + error);
        // A failed load opens the loop pad here. After a successful load, opening is left to
        // InterstitialAdCallback.
        loopPadListener.proceedToLoopPad(loopPadListener);
    }
}
