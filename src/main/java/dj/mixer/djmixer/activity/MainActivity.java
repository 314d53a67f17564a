/*
 * Home screen: it builds a preferences-backed session and an ad manager, binds the feature tiles
 * and the drawer cards, then routes each tap to another activity, an ad-gated listener or the
 * in-app purchase flow. The drum pad, beat maker, DJ mixer and sign-out actions go through
 * separate listener classes. Each of these shows an interstitial first, then calls back to start
 * the next screen through this activity. The remove-ads card behaves differently depending on
 * login state and whether ads were already removed. A static field exposes the live activity to
 * other classes.
 */
package dj.mixer.djmixer.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.ads.AdsManager;

import dj.mixer.djmixer.R;
import dj.mixer.djmixer.admobads.TemplateView;
import dj.mixer.djmixer.function.PublicMethod;
import dj.mixer.djmixer.loop.MND_MyMusicActivity;
import dj.mixer.djmixer.purchase.InAppPurchase;

import app.utils.ApiConfig;
import app.utils.PrefsHelper;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate; SignOutClickListener uses it as the Intent context. Nothing in this
     * class clears it.
     */
    public static  MainActivity instance;
    public MaterialCardView myMusicCard, logoutCard, removeAdsCard, shareCard, moreAppsCard,
            termsCard, privacyCard, rateCard,aboutCard,menuCard;
    public DrawerLayout drawerLayout;
    public FrameLayout drumPadLayout, beatMakerLayout, djMixerLayout;
    public PrefsHelper userSession;
    /**
     * Replaced on every startPurchase call; the purchase callbacks read this field at callback
     * time, not a captured local.
     */
    public InAppPurchase billing;
    public TemplateView nativeAdView;
    /**
     * Shared with the click listener classes, which reach it through the activity to request
     * interstitials.
     */
    public AdsManager adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.R);
        instance=MainActivity.this;
        // The session must exist before the ad manager and before bindViews, because both read its
        // flags.
        userSession = new PrefsHelper(this);
        adManager = new AdsManager(this, userSession.isRemoveAds());

        // Views are bound first because loadNativeAd, setupListeners and updateAdButtons all
        // dereference the fields it fills.
        bindViews();
        loadNativeAd();
        setupListeners();
        updateAdButtons();
    }

    private void bindViews() {
        djMixerLayout = findViewById(R.id.n3);
        drumPadLayout = findViewById(R.id.V3);
        beatMakerLayout = findViewById(R.id.i1);
        menuCard = findViewById(R.id.y3);
        drawerLayout = findViewById(R.id.x3);
        myMusicCard = findViewById(R.id.Lj);
        logoutCard = findViewById(R.id.Zg);
        removeAdsCard = findViewById(R.id.Yk);
        shareCard = findViewById(R.id.w0);
        moreAppsCard = findViewById(R.id.v0);
        termsCard = findViewById(R.id.An);
        privacyCard = findViewById(R.id.Nk);
        rateCard = findViewById(R.id.u0);
        aboutCard = findViewById(R.id.q);

        nativeAdView = findViewById(R.id.B0);

        // Hides the sign-out card when no user is logged in; updateAdButtons repeats the same
        // check.
        if (!userSession.isLoggedIn()) logoutCard.setVisibility(View.GONE);
    }

    private void loadNativeAd() {
        adManager.showNativeAd(nativeAdView);
    }

    private void setupListeners() {
        // Setup drawer toggle
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.z2,
                R.string.y2) {
        };
        // With the drawer indicator turned off, the navigation listener below toggles the drawer
        // itself, opening it when closed and closing it when open.
        toggle.setDrawerIndicatorEnabled(false);
        toggle.setToolbarNavigationClickListener(v -> {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        toggle.syncState();

        menuCard.setOnClickListener(view -> {
            drawerLayout.openDrawer(GravityCompat.START);
        });
        myMusicCard.setOnClickListener(view -> startActivity(new Intent(MainActivity.this, MND_MyMusicActivity.class)));
        shareCard.setOnClickListener(view -> shareApp(view));
        rateCard.setOnClickListener(view -> openRateUrl(view));
        moreAppsCard.setOnClickListener(view -> openMoreApps(view));
        privacyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, WabViewActivity.class);
                intent.putExtra("pageTitle", "Privacy Policy");
                // The page id and title travel together: 1 is privacy, 2 is terms and 3 is about,
                // as in the two listeners below.
                intent.putExtra("pageID", "1");
                startActivity(intent);
            }
        });
        termsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, WabViewActivity.class);
                intent.putExtra("pageTitle", "Term Condition");
                intent.putExtra("pageID", "2");
                startActivity(intent);
            }
        });
        aboutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, WabViewActivity.class);
                intent.putExtra("pageTitle", "About & Contact Us");
                intent.putExtra("pageID", "3");
                startActivity(intent);

            }
        });
        logoutCard.setOnClickListener(view -> showLogoutDialog(view));
        // Feature screens open after an interstitial ad
        drumPadLayout.setOnClickListener(new OpenDrumPadClickListener(this));
        beatMakerLayout.setOnClickListener(new OpenBeatMakerClickListener(this));
        djMixerLayout.setOnClickListener(new OpenDjMixerClickListener(this));
    }

    /**
     * Chooses the remove-ads card behaviour from two session flags. For a guest, a tap sends the
     * user to sign-up and finishes this screen. When logged in with ads already removed, a tap
     * only shows a toast. When logged in without removal, billing is started so that the card can
     * launch the purchase. A guest whose remove-ads flag is set matches only the first branch.
     */
    private void updateAdButtons() {
        if (!userSession.isLoggedIn()) {
            logoutCard.setVisibility(View.GONE);
            removeAdsCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(MainActivity.this, "After Login Try Again...", Toast.LENGTH_LONG).show();
                    startActivity(new Intent(MainActivity.this, SignUpActivity.class));
                    finish();
                }
            });
        }
        if (userSession.isRemoveAds() && userSession.isLoggedIn()) {
            removeAdsCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(MainActivity.this, "You are already buy, Remove ads!", Toast.LENGTH_LONG).show();
                }
            });
        } else if (!userSession.isRemoveAds() && userSession.isLoggedIn()) {
                // If the launching intent carries an ON extra equal to ApiConfig.ON_VALUES[2], a
                // purchase is started that opens the buy flow as soon as product details arrive.
                // The startPurchase(null) call below runs afterwards in both cases.
                Intent intent = getIntent();
                if (intent != null) {
                    String on = intent.getStringExtra("ON");
                    if (on != null && on.equals(ApiConfig.ON_VALUES[2])) {
                        startPurchase("click");
                    }
                }
                startPurchase(null);
        }
    }

    /**
     * Creates a new billing helper for the one-month remove-ads product, registers callbacks that
     * show a toast and record each outcome, then connects. The click argument matters only once
     * product details return. A non-null value fires the buy listener at once, with the card as
     * its view. Null only installs that listener as the card's click handler, so until then the
     * card keeps any earlier handler.
     */
    private void startPurchase(String click) {
        billing = new InAppPurchase(MainActivity.this, this);
        billing.setPurchaseListener(new InAppPurchase.PurchaseListener() {
            @Override
            public void onPurchaseFailed(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
                Toast.makeText(MainActivity.this, "Fail! Plan Buy In Error", Toast.LENGTH_LONG).show();
                billing.recordPurchase("Fail",MainActivity.this,"");
            }

            @Override
            public void onPurchased(@NonNull BillingResult billingResult, @Nullable Purchase purchase) {
                Toast.makeText(MainActivity.this, "Success! Plan Buy Successfully", Toast.LENGTH_LONG).show();
                billing.recordPurchase("Complete",MainActivity.this,purchase.getOrderId());
            }

            @Override
            public void onPurchaseConsumed(@NonNull BillingResult billingResult, @Nullable Purchase purchase) {
                Toast.makeText(MainActivity.this, "Success! Plan Buy Successfully", Toast.LENGTH_LONG).show();
                // The consumed path records the order id with an "F=" prefix, which separates it
                // from the plain purchased record above.
                billing.recordPurchase("Complete",MainActivity.this,"F="+purchase.getOrderId());
            }

            @Override
            public void onPurchaseCancelled(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
                Toast.makeText(MainActivity.this, "Cancel! Plan Buy Canceled", Toast.LENGTH_LONG).show();
                billing.recordPurchase("Cancel",MainActivity.this,"");
            }
        });
        billing.setProductId("dj_mixer_ads_remove_one_month");
        billing.setSkuDetailsCallback(new InAppPurchase.SkuDetailsCallback() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails) {
                if (click != null) {
                    billing.getBuyClickListener().onClick(removeAdsCard);
                } else {
                    removeAdsCard.setOnClickListener(billing.getBuyClickListener());
                }
            }
        });
        // Connecting comes last, so the purchase and product-detail callbacks are registered
        // before any response can arrive.
        billing.connectBillingClient();
    }

    /**
     * Closes the drawer first, so it is already shut whichever dialog button the user presses.
     */
    private void showLogoutDialog(View view) {
        drawerLayout.closeDrawer(GravityCompat.START);
        Dialog dialog = new Dialog(this, R.style.P4);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.W0);
        Button remain= (MaterialButton) dialog.findViewById(R.id.T1);
        Button signout = (MaterialButton) dialog.findViewById(R.id.Yg);
        // The dialog is handed to the listener so that signOut can dismiss it after this activity
        // is finished.
        signout.setOnClickListener(new SignOutClickListener(this, dialog));
        remain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void openMoreApps(View view) {
        PublicMethod.openMoreApps(MainActivity.this);
    }

    private void shareApp(View view) {
       PublicMethod.shareApp(MainActivity.this);
    }

    private void openRateUrl(View view) {
        Intent intents = new Intent("android.intent.action.VIEW");
        intents.setData(Uri.parse(ApiConfig.RATE_URL));
        startActivity(intents);
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it: yes dismisses it and
     * finishes this activity, no only dismisses it.
     */
    public void showExitDialog() {
        Dialog dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.L0);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
        LinearLayout yesBtn = dialog.findViewById(R.id.m3);
        LinearLayout noBtn = dialog.findViewById(R.id.fn);
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                MainActivity.this.finish();
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Back closes an open drawer first. Only with the drawer closed does it ask before exiting,
     * and the superclass handler is never called, so back never finishes the activity directly.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            showExitDialog();
        }
    }
}
