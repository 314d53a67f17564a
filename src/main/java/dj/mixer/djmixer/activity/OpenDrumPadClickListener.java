/*
 * Click handler for the drum pad tile. It shows a progress dialog and requests an interstitial
 * with two callbacks that hold this listener. Those callbacks call openDrumPad once the ad
 * finishes or fails, so the drum pad never opens straight from the tap.
 */
package dj.mixer.djmixer.activity;

import android.content.Intent;
import android.view.View;

import dj.mixer.djmixer.function.PublicMethod;

/**
 * Opens the drum pad after showing an interstitial ad.
 */
public class OpenDrumPadClickListener implements View.OnClickListener {
    private final MainActivity mainActivity;
    
    public OpenDrumPadClickListener(MainActivity activity) {
        this.mainActivity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Shown before the request; DrumPadAdLoadListener hides it whichever way loading ends.
        PublicMethod.showProgressDialog(mainActivity);
        mainActivity.adManager.showInterstitialWithCallbacks(mainActivity, new DrumPadAdLoadListener(this), new DrumPadFullScreenAdListener(this));
    }
    
    /**
     * Package-private, so the two ad callbacks in this package can call it.
     */
    void openDrumPad() {
        Intent drumPad = new Intent(mainActivity, DrumPadActivity.class);
        mainActivity.startActivity(drumPad);
    }
}
