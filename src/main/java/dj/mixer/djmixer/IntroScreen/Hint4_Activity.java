/*
 * Last intro screen. Tapping next shows a progress dialog and asks the ad manager to show an
 * interstitial. Once the ad fails to load, is dismissed or fails to show, the device is registered
 * with a backend through Retrofit, with an optional city-state-country string from the last
 * network location. Only a response whose status is "true" stores the intro as viewed and opens
 * the main screen. Back starts Hint3_Activity anew, as on the earlier screens. session and
 * adLoader are built in onCreate and must exist before any click.
 */
package dj.mixer.djmixer.IntroScreen;

import android.content.Intent;
import android.content.pm.PackageManager;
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdsManager;
import app.model.AddResponse;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Hint4_Activity extends AppCompatActivity {

    public AdsManager adLoader;

    public LinearLayout nxtBtn;

    public PrefsHelper session;

    /**
     * The intro flag is stored before leaving. The ON extra carries the second entry of
     * ApiConfig.ON_VALUES to MainActivity.
     */
    private void openMainActivity() {
        this.session.setIntroViewed(true);
        Intent i = new Intent(Hint4_Activity.this, MainActivity.class);
        i.putExtra("ON", ApiConfig.ON_VALUES[1]);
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
        // Location is looked up only when either permission is granted; otherwise the
        // request goes without it.
        if ((ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED))
        {
            try {
                LocationManager mgrLocation = (LocationManager) this.getSystemService(LOCATION_SERVICE);
                // If no last location exists or the geocoder returns no address, the next lines
                // throw, the catch logs it and currentLocation stays null, so the request goes
                // without a location.
                Location location = mgrLocation.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                List<Address> listAddresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                // The three parts are joined with hyphens, so a city, state and country give
                // "City-State-Country"; a missing part shows as the text null.
                currentLocation = listAddresses.get(0).getLocality() + "-" + listAddresses.get(0).getAdminArea() + "-" + listAddresses.get(0).getCountryName();
                Log.e("DEBUG Code", "Location city-state-country : " + currentLocation);
            } catch (Exception e) {
                Log.e("Log Exception", "Address get Exception", e);
            }
        }

        // This dialog is closed in both the failure and the response callback.
        PublicMethod.showProgressDialog(this);
        HashMap<String, String> param = new HashMap<>();
        // acc-key carries the stored session code, and app_id is fixed at "1".
        param.put("acc-key", this.session.getSessionCode());
        param.put("app_id", "1");
        param.put("unique_device_no", PublicMethod.getDeviceId(this));
        param.put("device_type", "Android");
        if (currentLocation != null) {
            param.put("location", currentLocation);
        }
        // enqueue runs the call in the background, and Retrofit on Android delivers both callbacks
        // on the main thread, so they can touch the UI.
        ApiClient.getRetrofit().create(ProcessApi.class).addDownloadCount(param).enqueue(new Callback<AddResponse>() {
            @Override
            public void onFailure(Call<AddResponse> call, Throwable e) {
                PublicMethod.hideProgressDialog();
                Log.i("CALL", "onFailure: " + e.getLocalizedMessage());
                // A failure only shows a toast, so the user stays here; tapping next again goes
                // through the ad step again before the retry.
                Toast.makeText(Hint4_Activity.this, "Some Api Error, Restart App and Try Again", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call<AddResponse> call, Response<AddResponse> response) {
                PublicMethod.hideProgressDialog();
                // Only a successful response, a non-null body and a status of exactly "true" together open
                // the main screen. Anything else leaves this screen as it is.
                if (response.isSuccessful() && response.body() != null && response.body().status.equals("true")) {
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
        // The ad manager gets the remove-ads preference as it is read here.
        this.adLoader = new AdsManager(this, this.session.isRemoveAds());
        nxtBtn = (LinearLayout) findViewById(R.id.h6);
        nxtBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // This dialog is hidden once the ad loads or fails, and registerDevice then opens
                // its own.
                PublicMethod.showProgressDialog(Hint4_Activity.this);
                adLoader.showInterstitialWithCallbacks(Hint4_Activity.this, new AdsManager.AdCallback() {
                    @Override
                    public void onAdLoaded() {
                        PublicMethod.hideProgressDialog();
                    }

                    @Override
                    public void onAdFailed(String error) {
                        PublicMethod.hideProgressDialog();
                        Log.e("Temp Log check", "AdLoad CropActivity Fail : " + error);
                        // registerDevice is reached from onAdFailed and from both FullScreenContentCallback overrides;
                        // onAdLoaded alone does not register.
                        registerDevice();
                    }
                }, new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        registerDevice();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        registerDevice();
                    }
                });
            }
        });
    }

}
