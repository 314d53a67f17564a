package dj.mixer.djmixer.activity;

import android.util.Log;

import dj.mixer.djmixer.function.PublicMethod;

import app.ads.AdsManager;

/**
 * Closes the progress dialog either way. Of these two methods, only a failed load opens the drum
 * screen.
 */
public class AllMultiDrumActivity$4$LoadCallback implements AdsManager.AdCallback {

    public final AllMultiDrumActivity$4 parent;
    public AllMultiDrumActivity$4$LoadCallback(AllMultiDrumActivity$4 activity) {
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
        AllMultiDrumActivity$4.launch(parent);
    }
}
