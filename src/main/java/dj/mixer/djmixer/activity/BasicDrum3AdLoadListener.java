/*
 * An ad-load callback tied to one OpenBasicDrum3ClickListener: after a failed load it logs the
 * error message under a fixed tag and then calls that listener's static launch with it.
 */
package dj.mixer.djmixer.activity;

import android.util.Log;

import dj.mixer.djmixer.function.PublicMethod;

import app.ads.AdsManager;

/**
 * Closes the progress dialog either way. Of these two methods, only a failed load opens the drum
 * screen.
 */
public class BasicDrum3AdLoadListener implements AdsManager.AdCallback {

    /**
     * The click listener handed to launch when loading fails.
     */
    public final OpenBasicDrum3ClickListener parent;
    public BasicDrum3AdLoadListener(OpenBasicDrum3ClickListener listener) {
        parent = listener;
    }
    @Override
    public void onAdLoaded() {
        // Dismisses the dialog shown while loading; the screen is not opened on this path.
        PublicMethod.hideProgressDialog();
    }
    @Override
    public void onAdFailed(String error) {
        PublicMethod.hideProgressDialog();
        Log.e("Temp Log check","AdLoad CropActivity Fail : "+error);
        OpenBasicDrum3ClickListener.launch(parent);
    }
}
