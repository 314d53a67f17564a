/*
 * Shows a menu screen with six drum buttons, a my-music button, a back button and a native ad
 * slot. onCreate loads the layout, builds the ad manager from the stored remove-ads preference,
 * then binds the views, requests the ad and attaches the click handlers. That order matters
 * because loadAd and setClickListeners read the fields that bindViews fills.
 */
package dj.mixer.djmixer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.card.MaterialCardView;

import dj.mixer.djmixer.R;
import dj.mixer.djmixer.admobads.TemplateView;
import dj.mixer.djmixer.loop.MND_MyMusicActivity;

import app.ads.AdsManager;
import app.utils.PrefsHelper;

public class AllMultiDrumActivity extends AppCompatActivity {

    /* Widgets */
    public MaterialCardView myMusicButton;
    public MaterialCardView backButton;
    public FrameLayout basicDrumButton0;
    public FrameLayout basicDrumButton1;
    public FrameLayout basicDrumButton2;
    public FrameLayout basicDrumButton3;
    public FrameLayout basicDrumButton4;
    public FrameLayout basicDrumButton5;
    public TemplateView adTemplate;
    /* Ads */
    public AdsManager adLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_multi_drum);
        // The ad manager must exist before loadAd runs; the remove-ads flag is read once here,
        // when the screen is created.
        adLoader = new AdsManager(this, new PrefsHelper(this).isRemoveAds());

        // bindViews must run first, or loadAd and setClickListeners would hit null fields.
        bindViews();
        loadAd();
        setClickListeners();
    }
    @Override
    public void onBackPressed() {
        // Only delegates to the default back handling; the back button below routes through this
        // method.
        super.onBackPressed();
    }
    private void bindViews() {
        myMusicButton =  findViewById(R.id.my_music_button);
        backButton =  findViewById(R.id.back_button);
        basicDrumButton0 =  findViewById(R.id.basic_drum_button_0);
        basicDrumButton1 =  findViewById(R.id.basic_drum_button_1);
        basicDrumButton2 =  findViewById(R.id.basic_drum_button_2);
        basicDrumButton3 =  findViewById(R.id.basic_drum_button_3);
        basicDrumButton4 =  findViewById(R.id.basic_drum_button_4);
        basicDrumButton5 =  findViewById(R.id.basic_drum_button_5);
        adTemplate =  findViewById(R.id.native_ad_template);

    }
    private void loadAd() {
        adLoader.showNativeAd(adTemplate);
    }
    private void setClickListeners() {

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the system back path, so the on-screen button behaves like the device
                // back key.
                onBackPressed();
            }
        });
        myMusicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the saved-music screen on top of this one, so this screen stays on the
                // back stack.
                startActivity(new Intent(AllMultiDrumActivity.this, MND_MyMusicActivity.class));
            }
        });

        // Each drum button gets its own listener class, built with this activity.
        this.basicDrumButton0.setOnClickListener(new OpenBasicDrum0ClickListener(this));
        this.basicDrumButton1.setOnClickListener(new OpenBasicDrum1ClickListener(this));
        this.basicDrumButton2.setOnClickListener(new OpenBasicDrum2ClickListener(this));
        this.basicDrumButton3.setOnClickListener(new OpenBasicDrum3ClickListener(this));
        this.basicDrumButton4.setOnClickListener(new OpenBasicDrum4ClickListener(this));
        this.basicDrumButton5.setOnClickListener(new OpenBasicDrum5ClickListener(this));
    }
}
