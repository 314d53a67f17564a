/*
 * Click handler for the DJ mixer tile. It shows a progress dialog and requests an interstitial
 * with two callbacks that hold this listener. Those callbacks call openDjMixer once the ad
 * finishes or fails, so the mixer never opens straight from the tap.
 */
package dj.mixer.djmixer.activity;

import android.content.Intent;
import android.view.View;

import dj.mixer.djmixer.function.PublicMethod;

/**
 * Opens the DJ mixer after showing an interstitial ad.
 */
public class OpenDjMixerClickListener implements View.OnClickListener {
    private final MainActivity mainActivity;
    
    public OpenDjMixerClickListener(MainActivity activity) {
        this.mainActivity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Shown before the request; DjMixerAdLoadListener hides it whichever way loading ends.
        PublicMethod.showProgressDialog(mainActivity);
        mainActivity.adManager.showInterstitialWithCallbacks(mainActivity, new DjMixerAdLoadListener(this), new DjMixerFullScreenAdListener(this));
    }
    
    /**
     * Package-private, so the two ad callbacks in this package can call it.
     */
    void openDjMixer() {
        Intent djMixer = new Intent(mainActivity, DjMixerActivity.class);
        mainActivity.startActivity(djMixer);
    }
}
