package dj.mixer.djmixer.activity;

import android.util.Log;

import dj.mixer.djmixer.function.PublicMethod;

import app.ads.AdsManager;

/**
 * Signs out when the interstitial ad fails to load.
 */
public class AdLoadListener implements AdsManager.AdCallback {
    private final SignOutClickListener signOutListener;
    
    public AdLoadListener(SignOutClickListener listener) {
        this.signOutListener = listener;
    }
    
    /**
     * A loaded ad leaves sign-out to FullScreenAdListener; only a failed load signs out from here.
     */
    @Override
    public void onAdLoaded() {
        PublicMethod.dismissLoadingDialog();
    }
    
    @Override
    public void onAdFailed(String error) {
        PublicMethod.dismissLoadingDialog();
        Log.e("Temp Log check", "AdLoad CropActivity Fail : " + error);
        signOutListener.signOut();
    }
}
