/*
 * Links one menu button to kit 0. onClick gives adLoader two callbacks that wrap this listener,
 * and whichever callback ends the ad flow calls launch. launch sets BasicDrumActivity.selectedDrum
 * and starts the kit for a result.
 */
package dj.mixer.djmixer.activity;

import android.content.Intent;
import android.view.View;

import dj.mixer.djmixer.function.PublicMethod;

/**
 * Drum 0 button shows a progress dialog, then an interstitial. The ad callbacks open the drum
 * screen.
 */
public class OpenBasicDrum0ClickListener implements View.OnClickListener {
    /**
     * The menu activity that owns adLoader and starts the drum screen.
     */
    public final AllMultiDrumActivity activity;

    public OpenBasicDrum0ClickListener(AllMultiDrumActivity activity) {
        this.activity = activity;
    }
    // Opens the drum screen once the ad flow is over
    public static void launch(final OpenBasicDrum0ClickListener parent) {
        parent.openBasicDrum();
    }

    private void openBasicDrum() {
        // The static field is set before the start. The extra key is the index as text, so "0"
        // maps to 0.
        BasicDrumActivity.selectedDrum = 0;
        Intent intent = new Intent(activity, BasicDrumActivity.class);
        intent.putExtra(String.valueOf(BasicDrumActivity.selectedDrum), 0);
        // Request code 0; the result comes back to the menu activity's onActivityResult.
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public void onClick(View v) {
        PublicMethod.showProgressDialog(activity);
        activity.adLoader.showInterstitialWithCallbacks(activity, new BasicDrum0AdLoadListener(this), new BasicDrum0FullScreenAdListener(this));
    }
}
