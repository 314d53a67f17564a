/*
 * Links one menu button to kit 5. onClick gives adLoader two callbacks that wrap this listener,
 * and whichever callback ends the ad flow calls launch. launch sets BasicDrumActivity.selectedDrum
 * and starts the kit for a result.
 */
package dj.mixer.djmixer.activity;

import android.content.Intent;
import android.view.View;

import dj.mixer.djmixer.function.PublicMethod;

/**
 * Drum 5 button shows a progress dialog, then an interstitial. The ad callbacks open the drum
 * screen.
 */
public class OpenBasicDrum5ClickListener implements View.OnClickListener {
    /**
     * The menu activity that owns adLoader and starts the drum screen.
     */
    public final AllMultiDrumActivity activity;

    public OpenBasicDrum5ClickListener(AllMultiDrumActivity activity) {
        this.activity = activity;
    }
    // Opens the drum screen once the ad flow is over
    public static void launch(final OpenBasicDrum5ClickListener parent) {
        parent.openBasicDrum();
    }

    private void openBasicDrum() {
        // The static field is set before the start. The extra key is the index as text, so "5"
        // maps to 5.
        BasicDrumActivity.selectedDrum = 5;
        Intent intent = new Intent(activity, BasicDrumActivity.class);
        intent.putExtra(String.valueOf(BasicDrumActivity.selectedDrum), 5);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public void onClick(View v) {
        // BasicDrum5AdLoadListener closes this dialog whether or not the ad loads.
        PublicMethod.showProgressDialog(activity);

        activity.adLoader.showInterstitialWithCallbacks(activity, new BasicDrum5AdLoadListener(this), new BasicDrum5FullScreenAdListener(this));
    }
}
