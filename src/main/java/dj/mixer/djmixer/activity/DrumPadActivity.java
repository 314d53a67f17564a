/*
 * Shows a menu screen with a native ad and three entries that open the more-instruments screen,
 * the drum pad screen and the user's music screen. Each of these entries first shows a progress
 * dialog and asks AdsManager for an interstitial. It then starts its target from whichever
 * callback ends the ad attempt: load failure, dismissal, or failure to show. A separate card opens
 * the music screen at once with no ad, and the back card uses ordinary back handling.
 */
package dj.mixer.djmixer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdsManager;
import app.utils.PrefsHelper;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.material.card.MaterialCardView;

import dj.mixer.djmixer.R;
import dj.mixer.djmixer.admobads.TemplateView;
import dj.mixer.djmixer.function.PublicMethod;
import dj.mixer.djmixer.loop.MND_MyMusicActivity;

public class DrumPadActivity extends AppCompatActivity {
    public FrameLayout moreInstrumentFrame, cnxDrumFrame, myMusicFrame;
    public MaterialCardView backCard, myMusicCard;
    /**
     * Built in onCreate with the stored remove-ads preference; shared by the native ad and all
     * three interstitial requests.
     */
    public AdsManager adHelper;

    public TemplateView adTemplateView;

    private void initViews()
    {
        moreInstrumentFrame = (FrameLayout) findViewById(R.id.ii);
        backCard = (MaterialCardView) findViewById(R.id.c1);
        cnxDrumFrame = (FrameLayout) findViewById(R.id.W3);
        myMusicFrame = (FrameLayout) findViewById(R.id.Lj);
        myMusicCard = (MaterialCardView) findViewById(R.id.Kj);
        adTemplateView = findViewById(R.id.B0);
    }

    private void loadAd() {
        adHelper.showNativeAd(adTemplateView);
    }

    private void setClickListeners()
    {
        backCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Navigation waits for the ad callbacks; if none of onAdFailed,
        // onAdDismissedFullScreenContent or onAdFailedToShowFullScreenContent fires, this tap
        // opens nothing.
        moreInstrumentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicMethod.showProgressDialog(DrumPadActivity.this);

                adHelper.showInterstitialWithCallbacks(DrumPadActivity.this, new AdsManager.AdCallback() {
                    @Override
                    public void onAdLoaded() {
                        // A loaded ad only clears the dialog; the target screen opens later, from
                        // the full-screen callback once the ad closes.
                        PublicMethod.hideProgressDialog();
                    }

                    @Override
                    public void onAdFailed(String errorMessage) {
                        PublicMethod.hideProgressDialog();
                        Log.e("Temp Log check", "AdLoad CropActivity Fail : " + errorMessage);

                        // When loading fails, this is the route that opens the target, after the
                        // dialog is hidden.
                        Intent intent = new Intent(DrumPadActivity.this, MoreInstrumentActivity.class);
                        startActivity(intent);
                    }
                }, new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Intent intent = new Intent(DrumPadActivity.this, MoreInstrumentActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        // An ad that loaded but could not be shown still leads to the target, so
                        // the tap is not lost.
                        super.onAdFailedToShowFullScreenContent(adError);

                        Intent intent = new Intent(DrumPadActivity.this, MoreInstrumentActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        cnxDrumFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicMethod.showProgressDialog(DrumPadActivity.this);

                adHelper.showInterstitialWithCallbacks(DrumPadActivity.this, new AdsManager.AdCallback() {
                    @Override
                    public void onAdLoaded() {
                        PublicMethod.hideProgressDialog();
                    }

                    @Override
                    public void onAdFailed(String errorMessage) {
                        PublicMethod.hideProgressDialog();
                        Log.e("Temp Log check", "AdLoad CropActivity Fail : " + errorMessage);

                        // The intent carries no extras, so CNX_DrumActivity uses its fromAsset
                        // default of true and builds its pads from the app's assets.
                        Intent intent = new Intent(DrumPadActivity.this, CNX_DrumActivity.class);
                        startActivity(intent);
                    }
                }, new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Intent intent = new Intent(DrumPadActivity.this, CNX_DrumActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);

                        Intent intent = new Intent(DrumPadActivity.this, CNX_DrumActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        myMusicFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicMethod.showProgressDialog(DrumPadActivity.this);

                adHelper.showInterstitialWithCallbacks(DrumPadActivity.this, new AdsManager.AdCallback() {
                    @Override
                    public void onAdLoaded() {
                        PublicMethod.hideProgressDialog();
                    }

                    @Override
                    public void onAdFailed(String errorMessage) {
                        PublicMethod.hideProgressDialog();
                        Log.e("Temp Log check", "AdLoad CropActivity Fail : " + errorMessage);

                        Intent intent = new Intent(DrumPadActivity.this, MND_MyMusicActivity.class);
                        startActivity(intent);
                    }
                }, new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Intent intent = new Intent(DrumPadActivity.this, MND_MyMusicActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);

                        Intent intent = new Intent(DrumPadActivity.this, MND_MyMusicActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });

        // Opens the same screen as myMusicFrame, but without the progress dialog or the
        // interstitial.
        myMusicCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DrumPadActivity.this, MND_MyMusicActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Adds nothing to the default back behavior; backCard routes its taps here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.K);

        // The remove-ads preference is read once each time the screen is created.
        adHelper = new AdsManager(this , new PrefsHelper(this).isRemoveAds());

        // Views are bound first, because loadAd and setClickListeners use these fields without
        // null checks.
        initViews();
        loadAd();
        setClickListeners();
    }
}
