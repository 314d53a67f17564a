/*
 * Load-stage callback for the DJ mixer interstitial. Both outcomes hide the progress dialog from
 * OpenDjMixerClickListener. Only a load failure opens the mixer directly; after a successful load,
 * DjMixerFullScreenAdListener handles that.
 */
package dj.mixer.djmixer.activity;

import android.util.Log;

import dj.mixer.djmixer.function.PublicMethod;

import app.ads.AdsManager;

/**
 * Opens the DJ mixer when the interstitial ad fails to load.
 */
public class DjMixerAdLoadListener implements AdsManager.AdCallback {
    private final OpenDjMixerClickListener openDjMixerListener;
    
    public DjMixerAdLoadListener(OpenDjMixerClickListener listener) {
        this.openDjMixerListener = listener;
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
        openDjMixerListener.openDjMixer();
    }
}
