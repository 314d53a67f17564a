/*
 * Links one menu button to kit 2. onClick gives adLoader two callbacks that wrap this listener,
 * and whichever callback ends the ad flow calls launch. launch sets BasicDrumActivity.selectedDrum
 * and starts the kit for a result.
 */
package dj.mixer.djmixer.activity;

import android.content.Intent;
import android.view.View;

import dj.mixer.djmixer.function.PublicMethod;

/**
 * Drum 2 button shows a progress dialog, then an interstitial. The ad callbacks open the drum
 * screen.
 */
public class OpenBasicDrum2ClickListener implements View.OnClickListener {
    /**
     * The menu activity that owns adLoader and starts the drum screen.
     */
    public final AllMultiDrumActivity activity;

    public OpenBasicDrum2ClickListener(AllMultiDrumActivity activity) {
        this.activity = activity;
    }
    // Opens the drum screen once the ad flow is over
    public static void launch(final OpenBasicDrum2ClickListener parent) {
        parent.openBasicDrum();
    }

    private void openBasicDrum() {
        // The static field is set before the start. The extra key is the index as text, so "2"
        // maps to 2.
        BasicDrumActivity.selectedDrum = 2;
        Intent intent = new Intent(activity, BasicDrumActivity.class);
        intent.putExtra(String.valueOf(BasicDrumActivity.selectedDrum), 2);
        // Request code 0; the result comes back to the menu activity's onActivityResult.
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public void onClick(View v) {
        PublicMethod.showProgressDialog(activity);

        activity.adLoader.showInterstitialWithCallbacks(activity, new BasicDrum2AdLoadListener(this), new BasicDrum2FullScreenAdListener(this));
    }
}
