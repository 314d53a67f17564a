package dj.mixer.djmixer.activity;

import android.util.Log;

import dj.mixer.djmixer.function.PublicMethod;

import app.ads.AdsManager;

/**
 * Closes the progress dialog either way. Of these two methods, only a failed load opens the drum
 * screen.
 */
public class AllMultiDrumActivity$3$LoadCallback implements AdsManager.AdCallback {

    public final AllMultiDrumActivity$3 parent;
    public AllMultiDrumActivity$3$LoadCallback(AllMultiDrumActivity$3 activity) {
        parent =activity;
    }
    @Override
    public void onAdLoaded() {
        PublicMethod.hideProgressDialog();
    }
    @Override
    public void onAdFailed(String error) {
        PublicMethod.hideProgressDialog();
        Log.e("Temp Log check","AdLoad CropActivity Fail : "+error);
        AllMultiDrumActivity$3.launch(parent);
    }
}
