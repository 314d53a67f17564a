package dj.mixer.djmixer.activity;

import android.util.Log;

import dj.mixer.djmixer.function.PublicMethod;

import app.ads.AdsManager;

/**
 * Closes the progress dialog either way. Of these two methods, only a failed load opens the drum
 * screen.
 */
public class AllMultiDrumActivity$8$LoadCallback implements AdsManager.AdCallback {

    public final AllMultiDrumActivity$8 parent;
    public AllMultiDrumActivity$8$LoadCallback(AllMultiDrumActivity$8 activity) {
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
        AllMultiDrumActivity$8.launch(parent);
    }
}
