/*
 * Load-stage callback for the beat maker interstitial. Either outcome hides the progress dialog
 * that OpenBeatMakerClickListener showed. Only a load failure opens the beat maker here; after a
 * successful load, opening is left to BeatMakerFullScreenAdListener.
 */
package dj.mixer.djmixer.activity;

import android.util.Log;

import dj.mixer.djmixer.function.PublicMethod;

import app.ads.AdsManager;

/**
 * Opens the beat maker when the interstitial ad fails to load.
 */
public class BeatMakerAdLoadListener implements AdsManager.AdCallback {
    private final OpenBeatMakerClickListener openBeatMakerListener;
    
    public BeatMakerAdLoadListener(OpenBeatMakerClickListener listener) {
        this.openBeatMakerListener = listener;
    }
    
    @Override
    public void onAdLoaded() {
        PublicMethod.hideProgressDialog();
    }
    
    @Override
    public void onAdFailed(String error) {
        PublicMethod.hideProgressDialog();
        Log.e("Temp Log check", "AdLoad CropActivity Fail : " + error);
        // Without this call, a failed load would leave the user on the main screen with nothing
        // opened.
        openBeatMakerListener.openBeatMaker();
    }
}
