/*
 * Click handler for the beat maker tile. It shows a progress dialog and asks the activity's ad
 * manager for an interstitial, passing two callbacks that each hold this listener. Those callbacks
 * later call openBeatMaker, so the screen starts only after the ad finishes or fails.
 */
package dj.mixer.djmixer.activity;

import android.content.Intent;
import android.view.View;

import dj.mixer.djmixer.function.PublicMethod;

/**
 * Opens the beat maker after showing an interstitial ad.
 */
public class OpenBeatMakerClickListener implements View.OnClickListener {
    private final MainActivity mainActivity;
    
    public OpenBeatMakerClickListener(MainActivity activity) {
        this.mainActivity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Shown before the request; BeatMakerAdLoadListener hides it whichever way loading ends.
        PublicMethod.showProgressDialog(mainActivity);
        mainActivity.adManager.showInterstitialWithCallbacks(mainActivity, new BeatMakerAdLoadListener(this), new BeatMakerFullScreenAdListener(this));
    }
    
    /**
     * Package-private, so the two ad callbacks in this package can call it.
     */
    void openBeatMaker() {
        Intent beatMaker = new Intent(mainActivity, BeatMakerActivity.class);
        mainActivity.startActivity(beatMaker);
    }
}
