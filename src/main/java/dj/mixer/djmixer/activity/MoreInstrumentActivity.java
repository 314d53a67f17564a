/*
 * Shows a menu of four drum kits, a back button and a my-music button, with a native ad in a
 * template view. onCreate reads the remove-ads flag from preferences, builds one AdsManager from
 * it, then binds the views, shows the native ad and wires the listeners, in that order. Each kit
 * card opens a progress dialog and asks the shared AdsManager for an interstitial, passing two
 * callback objects whose handlers start that kit's activity. The my-music card opens its screen
 * directly, with no ad.
 */
package dj.mixer.djmixer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.material.card.MaterialCardView;

import app.ads.AdsManager;
import app.utils.PrefsHelper;
import dj.mixer.djmixer.R;
import dj.mixer.djmixer.admobads.TemplateView;
import dj.mixer.djmixer.loop.MND_MyMusicActivity;

public class MoreInstrumentActivity extends AppCompatActivity {

    public TemplateView adTemplateView;

    public FrameLayout ludwigDrumCard, electroDrumCard, electricDrumCard, multiDrumCard;
    public MaterialCardView backCard, myMusicCard;

    public AdsManager adManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before findViews, because every findViewById there looks up
        // views in this layout; run earlier, the lookups would return null and setting the
        // listeners would throw.
        setContentView(R.layout.S);

        // Initialize AdsManager
        PrefsHelper sessionManager = new PrefsHelper(this);
        // The flag is read once per onCreate and passed to the AdsManager constructor; this
        // activity does not read the preference again.
        boolean removeAds = sessionManager.isRemoveAds();
        adManager = new AdsManager(this, removeAds);

        // Order matters: loadNativeAd and setClickListeners use the fields assigned in findViews,
        // so calling them first would dereference null views.
        findViews();
        loadNativeAd();
        setClickListeners();
    }

    private void findViews() {

        // adTemplateView receives the native ad; the other six lookups are the clickable
        // containers that setClickListeners wires.
        adTemplateView = findViewById(R.id.B0);
        ludwigDrumCard = findViewById(R.id.bh);
        electroDrumCard = findViewById(R.id.g4);
        electricDrumCard = findViewById(R.id.L0);
        multiDrumCard = findViewById(R.id.Ij);
        backCard = findViewById(R.id.c1);
        myMusicCard=findViewById(R.id.Lj);
    }

    /**
     * Hands the template view to the AdsManager that was built with the remove-ads flag; this
     * method makes no check of its own.
     */
    private void loadNativeAd() {
        adManager.showNativeAd(adTemplateView);
    }

    private void setClickListeners() {
        // Routes through this activity's onBackPressed, which only calls the superclass, so the
        // card behaves like the system back action.
        backCard.setOnClickListener(v -> onBackPressed());

        // Unlike the four kit cards below, my-music opens MND_MyMusicActivity at once, with no
        // progress dialog and no interstitial.
        myMusicCard.setOnClickListener(v -> {

            Intent myIntent = new Intent(MoreInstrumentActivity.this, MND_MyMusicActivity.class);
            MoreInstrumentActivity.this.startActivity(myIntent);

        });


        electricDrumCard.setOnClickListener(v -> {
            // The progress dialog stays up until AdsManager reports back through onAdLoaded or
            // onAdFailed, and both of those handlers hide it.
            dj.mixer.djmixer.function.PublicMethod.showProgressDialog(MoreInstrumentActivity.this);

            // The kit screen can open from three callbacks: onAdFailed and two full-screen ones.
            // onAdLoaded only hides the dialog and never navigates, so after a loaded ad the
            // screen opens only when AdsManager invokes one of the full-screen overrides.
            adManager.showInterstitialWithCallbacks(MoreInstrumentActivity.this, new AdsManager.AdCallback() {
                @Override
                public void onAdLoaded() {
                    dj.mixer.djmixer.function.PublicMethod.hideProgressDialog();

                }

                @Override
                public void onAdFailed(String error) {
                    dj.mixer.djmixer.function.PublicMethod.hideProgressDialog();
                    // After logging, onAdFailed goes straight to the kit, so the kit still opens
                    // when AdsManager reports that no ad is available.
                    Log.e("Temp Log check", "AdLoad CropActivity Fail : " + error);
                    Intent myIntent = new Intent(MoreInstrumentActivity.this, AllElectricDrumActivity.class);
                    startActivity(myIntent);
                }
            }, new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Dismissing a shown ad opens AllElectricDrumActivity, the same target used by
                    // all three navigating handlers of this card.
                    super.onAdDismissedFullScreenContent();
                    Intent myIntent = new Intent(MoreInstrumentActivity.this, AllElectricDrumActivity.class);
                    startActivity(myIntent);

                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // A show failure also opens the kit, so an ad that loaded but cannot be
                    // displayed does not keep the user on this menu.
                    super.onAdFailedToShowFullScreenContent(adError);
                    Intent myIntent = new Intent(MoreInstrumentActivity.this, AllElectricDrumActivity.class);
                    startActivity(myIntent);

                }
            });
        });
        // Same sequence as the electric card; only the target differs, AllMultiDrumActivity, which
        // appears in all three navigating handlers.
        multiDrumCard.setOnClickListener(v -> {
            dj.mixer.djmixer.function.PublicMethod.showProgressDialog(MoreInstrumentActivity.this);

            adManager.showInterstitialWithCallbacks(MoreInstrumentActivity.this, new AdsManager.AdCallback() {
                @Override
                public void onAdLoaded() {
                    dj.mixer.djmixer.function.PublicMethod.hideProgressDialog();

                }

                @Override
                public void onAdFailed(String error) {
                    dj.mixer.djmixer.function.PublicMethod.hideProgressDialog();
                    Log.e("Temp Log check", "AdLoad CropActivity Fail : " + error);
                    Intent myIntent = new Intent(MoreInstrumentActivity.this, AllMultiDrumActivity.class);
                    startActivity(myIntent);
                }
            }, new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    Intent myIntent = new Intent(MoreInstrumentActivity.this, AllMultiDrumActivity.class);
                    startActivity(myIntent);

                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    Intent myIntent = new Intent(MoreInstrumentActivity.this, AllMultiDrumActivity.class);
                    startActivity(myIntent);

                }
            });
        });
        // Same sequence again, with ElectroDrumActivity as the target of onAdFailed and both
        // full-screen handlers.
        electroDrumCard.setOnClickListener(v -> {
            dj.mixer.djmixer.function.PublicMethod.showProgressDialog(MoreInstrumentActivity.this);

            adManager.showInterstitialWithCallbacks(MoreInstrumentActivity.this, new AdsManager.AdCallback() {
                @Override
                public void onAdLoaded() {
                    dj.mixer.djmixer.function.PublicMethod.hideProgressDialog();

                }

                @Override
                public void onAdFailed(String error) {
                    dj.mixer.djmixer.function.PublicMethod.hideProgressDialog();
                    Log.e("Temp Log check", "AdLoad CropActivity Fail : " + error);
                    Intent myIntent = new Intent(MoreInstrumentActivity.this, ElectroDrumActivity.class);
                    startActivity(myIntent);
                }
            }, new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    Intent myIntent = new Intent(MoreInstrumentActivity.this, ElectroDrumActivity.class);
                    startActivity(myIntent);

                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    Intent myIntent = new Intent(MoreInstrumentActivity.this, ElectroDrumActivity.class);
                    startActivity(myIntent);

                }
            });
        });
        // Same sequence with LudwigDrumActivity as the target. A change to the ad flow has to be
        // made in the three navigating handlers of each of the four cards to keep them alike.
        ludwigDrumCard.setOnClickListener(v -> {
            dj.mixer.djmixer.function.PublicMethod.showProgressDialog(MoreInstrumentActivity.this);

            adManager.showInterstitialWithCallbacks(MoreInstrumentActivity.this, new AdsManager.AdCallback() {
                @Override
                public void onAdLoaded() {
                    dj.mixer.djmixer.function.PublicMethod.hideProgressDialog();

                }

                @Override
                public void onAdFailed(String error) {
                    dj.mixer.djmixer.function.PublicMethod.hideProgressDialog();
                    Log.e("Temp Log check", "AdLoad CropActivity Fail : " + error);
                    Intent myIntent = new Intent(MoreInstrumentActivity.this, LudwigDrumActivity.class);
                    startActivity(myIntent);
                }
            }, new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    Intent myIntent = new Intent(MoreInstrumentActivity.this, LudwigDrumActivity.class);
                    startActivity(myIntent);

                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    Intent myIntent = new Intent(MoreInstrumentActivity.this, LudwigDrumActivity.class);
                    startActivity(myIntent);

                }
            });

        });


    }

    /**
     * Only forwards to the superclass; the back card routes here too, so any back handling added
     * here also runs when that card is tapped.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
