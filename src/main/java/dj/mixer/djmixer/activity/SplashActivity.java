/*
 * Runs the startup chain: request permissions, open a server session, optionally refresh the
 * ad-removal flag, load the remote app configuration, then route to the main screen or the intro.
 * Each step starts the next from its network callback, so the order is fixed: fetchSession stores
 * the session code that the later calls send as acc-key. fetchAppConfig passes the ad ids and
 * switches to an AdsManager. It then shows a redirect dialog, shows an update prompt when the
 * installed version name differs from the server's, or moves on. The updateClicked flag links the
 * update dialog's button to its dismiss listener.
 */
package dj.mixer.djmixer.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.ads.AdsManager;
import app.net.ApiClient;
import app.net.ProcessApi;
import app.model.RemoveAdsCheckResponse;
import app.model.SelectLineResponse;
import app.model.SessionResponse;
import app.utils.ApiConfig;
import app.utils.PrefsHelper;
import dj.mixer.djmixer.IntroScreen.Hint1_Activity;
import dj.mixer.djmixer.R;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    /**
     * Used twice on the normal path: fetchAppConfig posts proceedToNextScreen after 200 ms, and
     * proceedToNextScreen posts the navigation after another 200 ms, so a matching version reaches
     * the next screen about 400 ms after the config response.
     */
    private final int splashDelay = 200;
    public PrefsHelper sessionManager;

    /**
     * to check if update button is clicked or not
     *
     * @true update button is clicked
     * @false update button is not clicked
     */
    private boolean updateClicked;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.Z);
        sessionManager = new PrefsHelper(this);
        // Nothing else starts here; fetchSession is called only from onRequestPermissionsResult.
        requestPermissions();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 6 is handled, the code that requestPermissions uses.
        switch (requestCode) {
            case 6: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only grantResults[0] decides. By the order of the request array that is
                    // INTERNET, so a denial of any of the later five permissions does not stop
                    // startup.
                    if (dj.mixer.djmixer.function.PublicMethod.isInternetAvailable(this)) {
                        fetchSession();
                    } else {
                        // Without a connection only the toast is shown, and the chain stops on
                        // this screen.
                        Toast.makeText(this, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // finishAffinity closes this activity and those below it in the same task,
                    // which ends startup.
                    ActivityCompat.finishAffinity(this);
                }
            }
        }

    }

    private void requestPermissions() {

        // The request is made when at least one of the six permissions reports that no rationale
        // should be shown, which is the case before the first request. If all six report true, no
        // request is made and onRequestPermissionsResult, the only caller of fetchSession, is
        // never reached.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION) ||
                !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.INTERNET) ||
                !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {

            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.INTERNET,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO}
                    , 6);
        }

    }

    private void fetchSession() {

        final ProcessApi jsonPlaceHolderApi =
                ApiClient.getRetrofit().create(ProcessApi.class);

        HashMap<String, String> map = new HashMap<>();

        // The random five-character value is sent as sessionVal; the data in the server's reply,
        // not this value, becomes the stored session code.
        String sessionVal = dj.mixer.djmixer.function.PublicMethod.randomString(5);
        map.put("sessionVal", sessionVal);

        jsonPlaceHolderApi.setSession(map).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                Log.e("Api Exception", "setSession", t);
                // On a request failure only this message appears, and the chain does not continue.
                dj.mixer.djmixer.function.PublicMethod.showMessage(SplashActivity.this, "Server Not response try after some time");
            }

            @Override
            public void onResponse(Call call, Response response) {

                // A failed response or a null body shows the same message as a failed request.
                if (response.isSuccessful() && response.body() != null) {

                    SessionResponse sessionResponse = (SessionResponse) response.body();
                    if (sessionResponse.status.equals("true")) {

                        // This code is sent as acc-key by every later call in this class and by
                        // SignUpActivity, so it must be stored before runRegisterDeviceIfNeeded.
                        sessionManager.setSessionCode(sessionResponse.data);

                        runRegisterDeviceIfNeeded(SplashActivity.this);

                    } else {
                        Toast.makeText(SplashActivity.this, sessionResponse.message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    dj.mixer.djmixer.function.PublicMethod.showMessage(SplashActivity.this, "Server Not response try after some time");
                }
            }
        });
    }

    public static void runRegisterDeviceIfNeeded(SplashActivity mActivity) {
        mActivity.registerDeviceIfNeeded();
    }

    private void registerDeviceIfNeeded() {
        // A logged-out user gets remove-ads set to false at once and skips the device check; a
        // logged-in user's stored login id is sent as the device number.
        if (!sessionManager.isLoggedIn()) {
            sessionManager.setRemoveAds(false);
            fetchAppConfig();
        } else {
            String device_id = sessionManager.getLoginId();

            Log.e("DEBUG Code", "device_id : " + device_id);

            HashMap<String, String> map = new HashMap<>();

            map.put("acc-key", sessionManager.getSessionCode());
            map.put("device_type", "Android");
            map.put("device_unique_no", device_id);
            map.put("app_id", "1");

            final ProcessApi jsonPlaceHolderApi = ApiClient.getRetrofit().create(ProcessApi.class);

            jsonPlaceHolderApi.checkRemoveAds(map).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {

                    // On failure the call is only logged, and fetchAppConfig is not called, so
                    // startup does not move on from here.
                    Log.i("CALL", "onFailure: " + t.getLocalizedMessage());
                    t.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) {

                    if (response.isSuccessful() && response.body() != null) {

                        RemoveAdsCheckResponse removeAdsCheckResponse = (RemoveAdsCheckResponse) response.body();
                        if (removeAdsCheckResponse.status.equals("true")) {
                            // A positive count turns remove-ads on and zero or less turns it off,
                            // as in SignUpActivity; a status other than true leaves the flag as it
                            // was.
                            if (removeAdsCheckResponse.data.intValue() > 0) {
                                sessionManager.setRemoveAds(true);
                            } else {
                                sessionManager.setRemoveAds(false);
                            }
                        }

                        // Runs for any successful response with a body, whatever its status; an
                        // unsuccessful response or a null body stops the chain.
                        runFetchAppConfig(SplashActivity.this);
                    }
                }
            });
        }
    }

    public static void runFetchAppConfig(SplashActivity mActivity) {
        mActivity.fetchAppConfig();
    }

    private void fetchAppConfig() {
        HashMap<String, String> map = new HashMap<>();
        map.put("acc-key", sessionManager.getSessionCode());
        map.put("app_id", "1");

        final ProcessApi jsonPlaceHolderApi =
                ApiClient.getRetrofit().create(ProcessApi.class);

        jsonPlaceHolderApi.selectLine(map).enqueue(new Callback<SelectLineResponse>() {

            @Override
            public void onResponse(Call<SelectLineResponse> call, Response<SelectLineResponse> response) {

                Log.e("CALL", "onResponse: ");

                if (response.isSuccessful() && response.body() != null) {
                    SelectLineResponse selectLineResponse = response.body();

                    if (selectLineResponse.status.equals("true")) {
                        // This AdsManager is built with the context only and receives the ad unit
                        // ids and the three switch values from the config.
                        AdsManager adManager = new AdsManager(SplashActivity.this);

                        SelectLineResponse.Config admobAds = selectLineResponse.data;
                        adManager.setAdIds(admobAds.bannerAdId, admobAds.nativeAdId, admobAds.interstitialAdId,
                                admobAds.rewardAdId, admobAds.openAdId);

                        adManager.setAdsSwitch(selectLineResponse.data.adsSwitch);
                        adManager.setAdsLoadType(selectLineResponse.data.adsLoadType);
                        adManager.setAdsType(selectLineResponse.data.adsType);

                        // A non-blank redirect URL takes priority over the version check. The
                        // dialog cannot be cancelled: Go opens the URL and finishes, and Dismiss
                        // continues with only proceedToNextScreen's own delay.
                        if (!selectLineResponse.data.redirectUrl.trim().equals("")) {

                            AlertDialog msgDialog = new AlertDialog.Builder(SplashActivity.this)
                                    .setMessage(selectLineResponse.data.redirectMessage)
                                    .setCancelable(false)
                                    .setPositiveButton("Go",
                                            (dialogInterface, i) -> {
                                                dialogInterface.dismiss();
                                                Intent intent = new Intent("android.intent.action.VIEW",
                                                        Uri.parse(selectLineResponse.data.redirectUrl));
                                                startActivity(intent);
                                                finish();
                                            })
                                    .setNegativeButton("Dismiss",
                                            (dialogInterface, i) -> {
                                                dialogInterface.dismiss();
                                                proceedToNextScreen();
                                            }).create();
                            msgDialog.show();
                        } else {
                            String versionName = dj.mixer.djmixer.function.PublicMethod.getVersionName(SplashActivity.this);
                            Log.e("DEBUG Code", "version code " + versionName);

                            // A null installed version name counts as a match. For example,
                            // installed 1.2 and server 1.2 proceeds, while installed 1.1 and
                            // server 1.2 shows the update prompt.
                            if (versionName == null || versionName.equals(selectLineResponse.data.versionName)) {
                                new Handler().postDelayed(() -> proceedToNextScreen(), splashDelay);
                            } else {
                                AlertDialog alertDialog = new AlertDialog.Builder(SplashActivity.this)
                                        .setCancelable(true)
                                        .setMessage("Update Application!")
                                        .setPositiveButton("Update",
                                                (dialogInterface, i) -> {
                                                    // Set before leaving so the dismiss listener does
                                                    // not also move on to the next screen; cleared
                                                    // again when the store can't be opened.
                                                    setUpdateClicked(SplashActivity.this, true);
                                                    try {
                                                        Intent intent = new Intent("android.intent.action.VIEW",
                                                                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                                                        startActivity(intent);
                                                        finish();
                                                    } catch (Exception e) {
                                                        setUpdateClicked(SplashActivity.this, false);
                                                        Toast.makeText(getApplicationContext(), "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
                                                        e.printStackTrace();
                                                    }
                                                })
                                        .setNegativeButton("Not Now",
                                                (dialogInterface, i) -> dialogInterface.dismiss()).create();
                                // The dialog is cancelable, so Not Now, back or an outside tap all
                                // dismiss it with updateClicked false, and the listener then
                                // proceeds; setting the listener after show still works because
                                // the dismissal comes later.
                                alertDialog.show();

                                alertDialog.setOnDismissListener(dialog -> {
                                    if (!isUpdateClicked(SplashActivity.this))
                                        new Handler().postDelayed(() -> proceedToNextScreen(), splashDelay);
                                });
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SelectLineResponse> call, Throwable t) {

                Log.e("CALL", "onFailure: " + t.getLocalizedMessage());
                t.printStackTrace();

                // A failed config request shows a dialog that cannot be cancelled, and its only
                // button finishes the activity.
                AlertDialog alertDialog = new AlertDialog.Builder(SplashActivity.this)
                        .setMessage("The Application is Under maintenance check after 24 Hours").
                        setCancelable(false)
                        .setPositiveButton("Thank You",
                                (dialogInterface, i) -> {
                                    dialogInterface.dismiss();
                                    finish();
                                })
                        .show();


            }
        });
    }

    /**
     * After the delay, a logged-in user goes to MainActivity with index 0 of ApiConfig.ON_VALUES,
     * and anyone else goes to Hint1_Activity. finish removes the splash from the back stack, so
     * back from the next screen does not return here.
     */
    public void proceedToNextScreen() {
        new Handler().postDelayed(() -> {
            Intent intent;
            if (sessionManager.isLoggedIn()) {
                intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.putExtra("ON", ApiConfig.ON_VALUES[0]);
            } else {
                intent = new Intent(SplashActivity.this, Hint1_Activity.class);
            }

            startActivity(intent);
            finish();
        }, splashDelay);
    }

    /**
     * Static accessors for updateClicked, used by the update dialog's button and dismiss listener.
     */
    public static boolean isUpdateClicked(SplashActivity activity) {
        return activity.updateClicked;
    }

    /**
     * Returns the value it has just stored, so a caller can use the result directly.
     */
    public static boolean setUpdateClicked(SplashActivity activity, boolean updateClicked) {
        activity.updateClicked = updateClicked;
        return updateClicked;
    }
}
