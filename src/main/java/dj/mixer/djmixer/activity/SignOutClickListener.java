/*
 * Click handler for the sign-out button in the logout dialog of MainActivity. It shows a progress
 * dialog and requests an interstitial, passing FullScreenAdListener, which calls signOut once the
 * ad is closed or fails to show. signOut overwrites the stored login id, starts the splash screen
 * in place of the home screen, and closes the dialog.
 */
package dj.mixer.djmixer.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import dj.mixer.djmixer.function.PublicMethod;

/**
 * Signs the user out after showing an interstitial ad.
 */
public class SignOutClickListener implements View.OnClickListener {
    private final MainActivity mainActivity;
    private final Dialog dialog;
    
    public SignOutClickListener(MainActivity activity, Dialog dialog) {
        this.mainActivity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        PublicMethod.showProgressDialog(mainActivity);
        // Both callbacks are built around this listener, so either ad path can reach signOut.
        mainActivity.adManager.showInterstitialWithCallbacks(mainActivity, new AdLoadListener(this), new FullScreenAdListener(this));
    }
    
    void signOut() {
        // The login id is overwritten before navigation, so the new value is already stored when
        // the splash screen starts.
        mainActivity.userSession.setLoginId("");
        Intent splashScreen = new Intent(MainActivity.instance, SplashActivity.class);
        mainActivity.startActivity(splashScreen);
        mainActivity.finish();
        // The dialog belongs to this activity, so it is dismissed here rather than left open on a
        // finishing activity.
        dialog.dismiss();
    }
}
