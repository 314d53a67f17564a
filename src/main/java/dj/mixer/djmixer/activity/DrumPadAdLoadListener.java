/*
 * Load-stage callback for the drum pad interstitial. Both outcomes hide the progress dialog from
 * OpenDrumPadClickListener. Only a load failure opens the drum pad directly; after a successful
 * load, DrumPadFullScreenAdListener handles that.
 */
package dj.mixer.djmixer.activity;

import android.util.Log;

import dj.mixer.djmixer.function.PublicMethod;

import app.ads.AdsManager;

/**
 * Opens the drum pad when the interstitial ad fails to load.
 */
public class DrumPadAdLoadListener implements AdsManager.AdCallback {
    private final OpenDrumPadClickListener openDrumPadListener;
    
    public DrumPadAdLoadListener(OpenDrumPadClickListener listener) {
        this.openDrumPadListener = listener;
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
        openDrumPadListener.openDrumPad();
    }
}
