/*
 * Handles the loop pad button by showing a progress dialog and requesting an interstitial.
 * AdLoadListener and InterstitialAdCallback both get this listener and call proceedToLoopPad,
 * which opens LoopPadActivity from the beat maker screen.
 */
package dj.mixer.djmixer.activity;

import android.content.Intent;
import android.view.View;

import dj.mixer.djmixer.function.PublicMethod;

public class LoopPadClickListener implements View.OnClickListener {

    private final BeatMakerActivity beatMakerActivity;

    public LoopPadClickListener(BeatMakerActivity activity) {
        this.beatMakerActivity = activity;
    }

    /**
     * Static so the callback classes can reach the private openLoopPad through the listener passed
     * in.
     */
    public static void proceedToLoopPad(LoopPadClickListener loopPadClickListener) {
        loopPadClickListener.openLoopPad();
    }

    private void openLoopPad() {
        beatMakerActivity.startActivity(new Intent(beatMakerActivity, LoopPadActivity.class));
    }

    // Shows an interstitial first; the loop pad opens once the ad is closed or fails.
    @Override
    public void onClick(View view) {
        // AdLoadListener hides this dialog once the ad loads or fails.
        PublicMethod.showProgressDialog(beatMakerActivity);
        beatMakerActivity.adManager.showInterstitialWithCallbacks(beatMakerActivity, new AdLoadListener(this),new InterstitialAdCallback(this));

    }
}
