/*
 * Links one menu button to kit 4. onClick gives adLoader two callbacks that wrap this listener,
 * and whichever callback ends the ad flow calls launch. launch sets BasicDrumActivity.selectedDrum
 * and starts the kit for a result.
 */
package dj.mixer.djmixer.activity;

import android.content.Intent;
import android.view.View;

import dj.mixer.djmixer.function.PublicMethod;

/**
 * Drum 4 button shows a progress dialog, then an interstitial. The ad callbacks open the drum
 * screen.
 */
public class OpenBasicDrum4ClickListener implements View.OnClickListener {
    /**
     * The menu activity that owns adLoader and starts the drum screen.
     */
    public final AllMultiDrumActivity activity;

    public OpenBasicDrum4ClickListener(AllMultiDrumActivity activity) {
        this.activity = activity;
    }
    // Opens the drum screen once the ad flow is over
    public static void launch(final OpenBasicDrum4ClickListener parent) {
        parent.openBasicDrum();
    }

    private void openBasicDrum() {
        // The static field is set before the start. The extra key is the index as text, so "4"
        // maps to 4.
        BasicDrumActivity.selectedDrum = 4;
        Intent intent = new Intent(activity, BasicDrumActivity.class);
        intent.putExtra(String.valueOf(BasicDrumActivity.selectedDrum), 4);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public void onClick(View v) {
        // BasicDrum4AdLoadListener closes this dialog whether or not the ad loads.
        PublicMethod.showProgressDialog(activity);

        activity.adLoader.showInterstitialWithCallbacks(activity, new BasicDrum4AdLoadListener(this), new BasicDrum4FullScreenAdListener(this));
    }
}
