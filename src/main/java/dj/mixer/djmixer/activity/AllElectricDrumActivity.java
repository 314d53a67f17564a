/*
 * Presents a menu screen that starts one of six drum activities, a music-list activity, or goes
 * back, and shows a native ad and interstitials along the way. onCreate inflates the layout,
 * builds one AdsManager from the stored remove-ads flag, binds the views, fills the native ad slot
 * and then attaches the click handlers. Every drum tile runs the same sequence: show a progress
 * dialog, request an interstitial through the shared adLoader, then start its target activity from
 * whichever load or display callback ends the ad flow. The view fields and adLoader are shared
 * state, so they must be assigned before the handlers or loadAd use them.
 */
package dj.mixer.djmixer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdsManager;

import dj.mixer.djmixer.R;
import dj.mixer.djmixer.activity.MultiDrums.AcousticDrumsActivity;
import dj.mixer.djmixer.activity.MultiDrums.ElectricDrumsActivity;
import dj.mixer.djmixer.activity.MultiDrums.HipHopActivity;
import dj.mixer.djmixer.activity.MultiDrums.KickDrumsActivity;
import dj.mixer.djmixer.activity.MultiDrums.PartyDrumsActivity;
import dj.mixer.djmixer.activity.MultiDrums.SmartDrumsActivity;
import dj.mixer.djmixer.admobads.TemplateView;
import dj.mixer.djmixer.function.PublicMethod;
import dj.mixer.djmixer.loop.MND_MyMusicActivity;

import app.utils.PrefsHelper;

public class AllElectricDrumActivity extends AppCompatActivity {
    /**
     * Both cards are assigned in bindViews and stay null until it runs; the first goes straight to
     * the music list and the second triggers back navigation.
     */
    public MaterialCardView myMusicButton, backButton;
    /**
     * Each tile is paired with exactly one drum activity in setClickListeners: kick, smart,
     * electric, acoustic, hip hop and party.
     */
    public FrameLayout kickDrumsButton, smartDrumsButton, electricDrumsButton, acousticDrumsButton, hipHopButton, partyDrumsButton;

    /**
     * Slot that receives the native ad in loadAd.
     */
    public TemplateView adView;
    /**
     * Built once in onCreate and reused by every click handler and by loadAd, so all interstitial
     * requests go through the same instance.
     */
    public AdsManager adLoader;

    /**
     * findViewById searches the layout set in onCreate, so this must run after setContentView; an
     * id missing from that layout leaves its field null and the later setOnClickListener call
     * would throw.
     */
    private void bindViews() {
        myMusicButton = findViewById(R.id.Lj);
        backButton = findViewById(R.id.c1);
        kickDrumsButton = findViewById(R.id.eg);
        smartDrumsButton = findViewById(R.id.zm);
        electricDrumsButton = findViewById(R.id.h4);
        acousticDrumsButton = findViewById(R.id.Z);
        hipHopButton = findViewById(R.id.ad);
        partyDrumsButton = findViewById(R.id.Ak);
        adView = findViewById(R.id.B0);
    }

    /**
     * All decisions about whether and what to show, including the remove-ads flag given to the
     * constructor, are made inside AdsManager.
     */
    private void loadAd() {
        adLoader.showNativeAd(adView);
    }

    // Each drum screen opens after the interstitial is dismissed or fails to load/show.
    private void setClickListeners() {
        // Routes through the overridden onBackPressed, which only defers to the superclass.
        backButton.setOnClickListener(v -> onBackPressed());

        // Opens the music list immediately, with no progress dialog and no interstitial, unlike
        // the six drum tiles.
        myMusicButton.setOnClickListener(view -> {
            AllElectricDrumActivity.this.startActivity(new Intent(AllElectricDrumActivity.this, MND_MyMusicActivity.class));
        });
        smartDrumsButton.setOnClickListener(v -> {

            // The dialog is hidden only by onAdLoaded or onAdFailed; the two full-screen callbacks
            // never touch it.
            PublicMethod.showProgressDialog(AllElectricDrumActivity.this);
            // AdCallback reports the load outcome and FullScreenContentCallback reports the
            // display outcome. For example, a successful load runs onAdLoaded, which only hides
            // the dialog; the user then closes the ad and onAdDismissedFullScreenContent starts
            // SmartDrumsActivity. A failed load instead hides the dialog, logs, and starts
            // SmartDrumsActivity directly from onAdFailed.
            adLoader.showInterstitialWithCallbacks(AllElectricDrumActivity.this, new AdsManager.AdCallback() {
                @Override
                public void onAdLoaded() {
                    PublicMethod.hideProgressDialog();
                }

                @Override
                public void onAdFailed(String errorMessage) {
                    PublicMethod.hideProgressDialog();
                    // Same tag and message text are used by all six tile handlers, so log lines
                    // alone do not show which tile was tapped.
                    Log.e("Temp Log check", "AdLoad CropActivity Fail : " + errorMessage);
                    startActivity(new Intent(AllElectricDrumActivity.this, SmartDrumsActivity.class));
                }
            }, new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Runs the base callback behaviour first, then opens the target screen once
                    // the ad has closed.
                    super.onAdDismissedFullScreenContent();
                    startActivity(new Intent(AllElectricDrumActivity.this, SmartDrumsActivity.class));
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // Reached after a successful load whose display then fails; onAdLoaded has
                    // already hidden the dialog, so only navigation is left.
                    super.onAdFailedToShowFullScreenContent(adError);
                    startActivity(new Intent(AllElectricDrumActivity.this, SmartDrumsActivity.class));
                }
            });



        });
        // Same three-exit flow as the smart tile, with KickDrumsActivity as the target in every
        // exit path.
        kickDrumsButton.setOnClickListener(v -> {

            PublicMethod.showProgressDialog(AllElectricDrumActivity.this);
            adLoader.showInterstitialWithCallbacks(AllElectricDrumActivity.this, new AdsManager.AdCallback() {
                @Override
                public void onAdLoaded() {
                    PublicMethod.hideProgressDialog();
                }

                @Override
                public void onAdFailed(String errorMessage) {
                    PublicMethod.hideProgressDialog();
                    Log.e("Temp Log check", "AdLoad CropActivity Fail : " + errorMessage);
                    startActivity(new Intent(AllElectricDrumActivity.this, KickDrumsActivity.class));
                }
            }, new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    startActivity(new Intent(AllElectricDrumActivity.this, KickDrumsActivity.class));
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    startActivity(new Intent(AllElectricDrumActivity.this, KickDrumsActivity.class));
                }
            });

        });
        // Same flow again; all three exits open ElectricDrumsActivity, and changing the target
        // means editing all three.
        electricDrumsButton.setOnClickListener(v -> {

            PublicMethod.showProgressDialog(AllElectricDrumActivity.this);
            adLoader.showInterstitialWithCallbacks(AllElectricDrumActivity.this, new AdsManager.AdCallback() {
                @Override
                public void onAdLoaded() {
                    PublicMethod.hideProgressDialog();
                }

                @Override
                public void onAdFailed(String errorMessage) {
                    PublicMethod.hideProgressDialog();
                    Log.e("Temp Log check", "AdLoad CropActivity Fail : " + errorMessage);
                    startActivity(new Intent(AllElectricDrumActivity.this, ElectricDrumsActivity.class));
                }
            }, new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    startActivity(new Intent(AllElectricDrumActivity.this, ElectricDrumsActivity.class));
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    startActivity(new Intent(AllElectricDrumActivity.this, ElectricDrumsActivity.class));
                }
            });

        });
        // Same flow, targeting AcousticDrumsActivity from the load-failure, dismissal and
        // show-failure paths.
        acousticDrumsButton.setOnClickListener(v -> {

            PublicMethod.showProgressDialog(AllElectricDrumActivity.this);
            adLoader.showInterstitialWithCallbacks(AllElectricDrumActivity.this, new AdsManager.AdCallback() {
                @Override
                public void onAdLoaded() {
                    PublicMethod.hideProgressDialog();
                }

                @Override
                public void onAdFailed(String errorMessage) {
                    PublicMethod.hideProgressDialog();
                    Log.e("Temp Log check", "AdLoad CropActivity Fail : " + errorMessage);
                    startActivity(new Intent(AllElectricDrumActivity.this, AcousticDrumsActivity.class));
                }
            }, new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    startActivity(new Intent(AllElectricDrumActivity.this, AcousticDrumsActivity.class));
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    startActivity(new Intent(AllElectricDrumActivity.this, AcousticDrumsActivity.class));
                }
            });

        });
        // Same flow, targeting HipHopActivity; the progress dialog follows the same hide rules as
        // the other tiles.
        hipHopButton.setOnClickListener(v -> {

            PublicMethod.showProgressDialog(AllElectricDrumActivity.this);
            adLoader.showInterstitialWithCallbacks(AllElectricDrumActivity.this, new AdsManager.AdCallback() {
                @Override
                public void onAdLoaded() {
                    PublicMethod.hideProgressDialog();
                }

                @Override
                public void onAdFailed(String errorMessage) {
                    PublicMethod.hideProgressDialog();
                    Log.e("Temp Log check", "AdLoad CropActivity Fail : " + errorMessage);
                    startActivity(new Intent(AllElectricDrumActivity.this, HipHopActivity.class));
                }
            }, new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    startActivity(new Intent(AllElectricDrumActivity.this, HipHopActivity.class));
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    startActivity(new Intent(AllElectricDrumActivity.this, HipHopActivity.class));
                }
            });

        });
        // Same flow, targeting PartyDrumsActivity; this is the last of the six interstitial-gated
        // tiles.
        partyDrumsButton.setOnClickListener(v -> {

            PublicMethod.showProgressDialog(AllElectricDrumActivity.this);
            adLoader.showInterstitialWithCallbacks(AllElectricDrumActivity.this, new AdsManager.AdCallback() {
                @Override
                public void onAdLoaded() {
                    PublicMethod.hideProgressDialog();
                }

                @Override
                public void onAdFailed(String errorMessage) {
                    PublicMethod.hideProgressDialog();
                    Log.e("Temp Log check", "AdLoad CropActivity Fail : " + errorMessage);
                    startActivity(new Intent(AllElectricDrumActivity.this, PartyDrumsActivity.class));
                }
            }, new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    startActivity(new Intent(AllElectricDrumActivity.this, PartyDrumsActivity.class));
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    startActivity(new Intent(AllElectricDrumActivity.this, PartyDrumsActivity.class));
                }
            });

        });
    }

    @Override
    public void onBackPressed() {
        // Keeps the default back behaviour; the back card also comes through here.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede bindViews, because the view lookups depend on this layout.
        setContentView(R.layout.activity_all_electric_drum);
        // The remove-ads flag is read once here and passed in as a value, so this AdsManager keeps
        // whatever the preference held when the screen was created.
        adLoader = new AdsManager(this, new PrefsHelper(this).isRemoveAds());
        bindViews();
        // Needs both adLoader from the constructor above and adView from bindViews, which is why
        // it follows them.
        loadAd();
        // Attached last, so every field the handlers dereference is already assigned when a click
        // can first arrive.
        setClickListeners();
    }
}
