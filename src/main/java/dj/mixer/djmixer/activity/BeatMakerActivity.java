/*
 * Beat maker screen with three buttons: back, the saved music list and the loop pad, plus a native
 * ad slot. onCreate sets the layout, builds the AdsManager from the remove-ads preference, binds
 * views, fills the ad slot and then wires clicks, in that order.
 */
package dj.mixer.djmixer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.card.MaterialCardView;

import app.ads.AdsManager;
import dj.mixer.djmixer.R;
import dj.mixer.djmixer.admobads.TemplateView;
import dj.mixer.djmixer.loop.MND_MyMusicActivity;
import app.utils.PrefsHelper;

public class BeatMakerActivity extends AppCompatActivity {
    /**
     * Public because LoopPadClickListener reads it on each click to show the interstitial.
     */
    public AdsManager adManager;
    public FrameLayout loopPadButton;
    public com.google.android.material.card.MaterialCardView musicButton,backButton;
    public TemplateView nativeAdView;

    private void bindViews() {
        musicButton = (MaterialCardView) findViewById(R.id.Lj);
        backButton = findViewById(R.id.c1);
        loopPadButton = (FrameLayout)findViewById(R.id.L2);
        nativeAdView = findViewById(R.id.B0);
    }

    private void loadNativeAd() {
        adManager.showNativeAd(nativeAdView);
    }

    private void setClickListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            BeatMakerActivity.this.onBackPressed();
            }
        });

        musicButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                BeatMakerActivity.this.startActivity(new Intent(BeatMakerActivity.this, MND_MyMusicActivity.class));
            }
        });
        // The loop pad opens only after the interstitial step finishes, whether the ad closes or
        // fails.
        loopPadButton.setOnClickListener(new LoopPadClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before bindViews, since findViewById looks up views in the inflated layout.
        setContentView(R.layout.G);
        // Created before loadNativeAd and before any click listener, since both use it.
        adManager = new AdsManager(this, new PrefsHelper(this).isRemoveAds());
        bindViews();
        loadNativeAd();
        setClickListeners();
    }
}
