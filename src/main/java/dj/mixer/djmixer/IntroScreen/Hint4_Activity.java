package dj.mixer.djmixer.IntroScreen;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import b.b.m0;
import b.k.e.e_2;

import c.e.b.b.b.a_2;
import c.e.b.b.b.m;

import app.ads.AdsManager;
import app.shared.core.model.AddResponse;
import app.net.ApiClient;
import app.net.ProcessApi;
import app.utils.ApiConfig;
import app.utils.PrefsHelper;

import dj.mixer.djmixer.R;
import dj.mixer.djmixer.activity.MainActivity;
import dj.mixer.djmixer.function.PublicMethod;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import l.d_2;
import l.f_2;
import l.t;

/**
 * Last intro screen. Next shows an ad and then registers the device; only a successful
 * registration opens the main screen.
 */
public class Hint4_Activity extends AppCompatActivity {

    public AdsManager adLoader;

    public LinearLayout nxtBtn;

    public PrefsHelper session;

    private void openMainActivity() {
        // The flag is stored before leaving, because this screen finishes right after.
        this.session.setIntroViewed(true);
        Intent i = new Intent(Hint4_Activity.this, MainActivity.class);
        i.putExtra("ON", ApiConfig.extraValues[1]);
        startActivityForResult(i, 0);
        Hint4_Activity.this.overridePendingTransition(R.anim.N, R.anim.O);
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(Hint4_Activity.this, Hint3_Activity.class);
        startActivityForResult(i, 0);
        Hint4_Activity.this.overridePendingTransition(R.anim.M, R.anim.O);
        finish();
    }

    private void registerDevice() {
        String currentLocation = null;
        // Location is looked up only when the check returns 0 for either permission; otherwise the
        // request goes without it.
        if ((e_2.a(this, "android.permission.ACCESS_FINE_LOCATION") == 0) || (e_2.a(this, "android.permission.ACCESS_COARSE_LOCATION") == 0))
        {
            try {
                LocationManager mgrLocation = (LocationManager) this.getSystemService(LOCATION_SERVICE);
                Location location = mgrLocation.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                List listAddresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                // The text is locality-adminArea-country, and a missing part appears as the word
                // null.
                currentLocation = ((Address) listAddresses.get(0)).getLocality() + "-" + ((Address) listAddresses.get(0)).getAdminArea() + "-" + ((Address) listAddresses.get(0)).getCountryName();
                Log.e("DEBUG Code", "Location city-state-country : " + currentLocation);
            } catch (Exception e) {
                Log.e("Log Exception", "Address get Exception", e);
            }
        }

        // The progress dialog stays up until one of the two callbacks below dismisses it.
        PublicMethod.showProgress(this);
        HashMap<String, String> param = new HashMap<>();
        param.put("acc-key", this.session.getSessionCode());
        param.put("app_id", "1");
        param.put("unique_device_no", PublicMethod.getDeviceId(this));
        param.put("device_type", "Android");
        if (currentLocation != null) {
            param.put("location", currentLocation);
        }
        ApiClient.getRetrofit().g(ProcessApi.class).addDownloadCount(param).J(new f_2<AddResponse>() {
            @Override
            public void a(d_2<AddResponse> call, Throwable e) {
                PublicMethod.dismissProgress();
                Log.i("CALL", "onFailure: " + e.getLocalizedMessage());
                Toast.makeText(Hint4_Activity.this, "Some Api Error, Restart App and Try Again", 1).show();
                e.printStackTrace();
            }

            @Override
            public void b(d_2<AddResponse> call, t<AddResponse> response) {
                PublicMethod.dismissProgress();
                // Only response.g(), a non-null body and a status of exactly "true" together open
                // the main screen. Anything else leaves this screen as it is.
                if (response.g() && response.a() != null && response.a().status.equals("true")) {
                    Hint4_Activity.this.openMainActivity();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.T0);
        this.session = new PrefsHelper(this);
        this.adLoader = new AdsManager(this, this.session.getRemoveAds());
        nxtBtn = (LinearLayout) findViewById(R.id.h6);
        nxtBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Progress shows while the ad loads; onAdLoaded and onAdFailed dismiss it.
                PublicMethod.showProgress(Hint4_Activity.this);
                adLoader.showAd(Hint4_Activity.this, new AdsManager.AdCallback() {
                    @Override
                    public void onAdLoaded() {
                        PublicMethod.dismissProgress();
                    }

                    @Override
                    public void onAdFailed(String error) {
                        PublicMethod.dismissProgress();
                        Log.e("Temp Log check", "AdLoad CropActivity Fail : " + error);
                        // registerDevice is reached from onAdFailed and from both m overrides;
                        // onAdLoaded alone does not register.
                        registerDevice();
                    }
                }, new m() {
                    @Override
                    public void b() {
                        super.b();
                        registerDevice();
                    }

                    @Override
                    public void c(@m0 a_2 adError) {
                        super.c(adError);
                        registerDevice();
                    }
                });
            }
        });
    }

}
