/*
 * Signs a user in with Google, registers the account with the backend, then checks the device's
 * ad-removal status before opening the main screen. A tap on the sign-in card calls
 * GoogleSignInHelper.signIn. Its onAccount callback stores the name, email and token and starts
 * registerGoogleUser; that call's success starts registerDevice, and registerDevice's success
 * starts MainActivity and finishes this activity. The login-id preference is written twice on the
 * way: first with the Google token, then with the backend customer id, and registerDevice sends
 * the second value.
 */
package dj.mixer.djmixer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.card.MaterialCardView;

import app.ads.AdsManager;
import app.net.ApiClient;
import app.net.ProcessApi;
import app.base.core.login.GoogleAccount;
import app.base.core.login.GoogleSignInCallback;
import app.base.core.login.GoogleSignInHelper;
import app.model.GoogleLoginResponse;
import app.model.RemoveAdsCheckResponse;
import app.utils.ApiConfig;
import app.utils.PrefsHelper;
import dj.mixer.djmixer.R;
import dj.mixer.djmixer.admobads.TemplateView;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends AppCompatActivity {

    public PrefsHelper sessionManager;
    public String userEmail,userName;

    public TemplateView adTemplateView;

    public MaterialCardView signInCard;

    public GoogleSignInHelper googleSignInHelper;

    public AdsManager adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.X);

        googleSignInHelper = new GoogleSignInHelper(this, this);
        sessionManager = new PrefsHelper(this);

        // Initialize AdsManager
        boolean removeAds = sessionManager.isRemoveAds();
        // The AdsManager is built from the flag as stored before sign-in; registerDevice later
        // rewrites the preference, but this instance was constructed with the earlier value.
        adManager = new AdsManager(this, removeAds);

        findViews();
        loadNativeAd();
        setClickListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so it repeats each time this activity returns to the foreground.
        googleSignInHelper.checkSignedIn();
    }

    private void findViews() {
        signInCard = findViewById(R.id.b6);
        adTemplateView = findViewById(R.id.B0);
    }

    private void loadNativeAd() {
        adManager.showNativeAd(adTemplateView);
    }

    private void setClickListeners() {
        signInCard.setOnClickListener(this::onSignInClick);
    }

    private void onSignInClick(View view) {
       signInWithGoogle();
    }

    private void signInWithGoogle(){
        googleSignInHelper.signIn(this, new GoogleSignInCallback() {
            @Override
            public void onAccount(GoogleAccount account) {
                // The name and email go into fields because registerGoogleUser reads them there;
                // the token saved as login id is what it sends as google_id.
                userName=account.displayName;
                userEmail=account.email;
                sessionManager.setLoginId(account.token);
                runRegisterGoogleUser(SignUpActivity.this);
            }
        });
    }

    /**
     * Static entry point that lets the anonymous callback call the private registerGoogleUser on
     * the given activity.
     */
    public static void runRegisterGoogleUser(SignUpActivity mActivity) {
        mActivity.registerGoogleUser();
    }

    private void registerGoogleUser() {
        dj.mixer.djmixer.function.PublicMethod.showProgressDialog(SignUpActivity.this);

        HashMap<String, String> map = new HashMap<>();

        map.put("cus_name", userName);
        map.put("cus_email", userEmail);
        // app_id is the fixed string 1; acc-key is the session code that SplashActivity stores
        // after its setSession call.
        map.put("app_id", "1");
        map.put("google_id", sessionManager.getLoginId());
        map.put("acc-key", sessionManager.getSessionCode());

        final ProcessApi jsonPlaceHolderApi = ApiClient.getRetrofit().create(ProcessApi.class);

        jsonPlaceHolderApi.loginGoogle(map).enqueue(new Callback<GoogleLoginResponse>() {
            @Override
            public void onResponse(Call<GoogleLoginResponse> call, Response<GoogleLoginResponse> response) {

                // The dialog is hidden on every response, before the body is checked; an
                // unsuccessful response or a null body then does nothing more, and no message is
                // shown.
                dj.mixer.djmixer.function.PublicMethod.hideProgressDialog();

                if (response.isSuccessful() && response.body() != null) {
                    GoogleLoginResponse googleLoginResponse = response.body();

                    // The status is compared as the string true; any other value shows the
                    // server's message, and the user stays on this screen.
                    if (googleLoginResponse.status.equals("true")) {

                        // The whole response is serialized with Gson and stored under
                        // JsonUserData, alongside the separate id, name and email keys.
                        String JsonUserData = new com.google.gson.Gson().toJson(googleLoginResponse);

                        // This overwrites the Google token stored in onAccount. registerDevice
                        // reads this customer id as device_unique_no, so these writes must come
                        // before runRegisterDevice.
                        sessionManager.setLoginId(googleLoginResponse.data.customerId);
                        sessionManager.setString("JsonUserData", JsonUserData);
                        sessionManager.setString("CustomerId", googleLoginResponse.data.customerId);
                        sessionManager.setString("CusName", googleLoginResponse.data.customerName);
                        sessionManager.setString("CusEmail", googleLoginResponse.data.customerEmail);

                        runRegisterDevice(SignUpActivity.this);

                    } else {
                        Toast.makeText(SignUpActivity.this, googleLoginResponse.message, Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<GoogleLoginResponse> call, Throwable t) {
                dj.mixer.djmixer.function.PublicMethod.hideProgressDialog();
                Log.e("Api Exception", "Login With Google Response Failed", t);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the sign-in helper's callback manager, after the
        // superclass call.
        googleSignInHelper.getCallbackManager().onActivityResult(requestCode, resultCode, data);
    }

    public static void runRegisterDevice(SignUpActivity mActivity) {
        mActivity.registerDevice();
    }

    private void registerDevice() {
        dj.mixer.djmixer.function.PublicMethod.showProgressDialog(SignUpActivity.this);

        // At this point the login id holds the backend customer id written in registerGoogleUser,
        // not the Google token.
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
                dj.mixer.djmixer.function.PublicMethod.hideProgressDialog();
                Log.i("CALL", "onFailure: " + t.getLocalizedMessage());
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) {

                dj.mixer.djmixer.function.PublicMethod.hideProgressDialog();

                if (response.isSuccessful() && response.body() != null) {

                    RemoveAdsCheckResponse removeAdsCheckResponse = (RemoveAdsCheckResponse) response.body();
                    if (removeAdsCheckResponse.status.equals("true")) {
                        // Any positive count sets remove-ads to true, for example 2; zero or a
                        // negative count sets it to false. A status other than true leaves the
                        // flag unchanged.
                        if (removeAdsCheckResponse.data.intValue() > 0) {
                            sessionManager.setRemoveAds(true);
                        } else {
                            sessionManager.setRemoveAds(false);
                        }
                    }

                    // Navigation happens on any successful response with a body, whatever its
                    // status; the ON extra takes index 2 of ApiConfig.ON_VALUES, while
                    // SplashActivity passes index 0.
                    Intent intent = new Intent(SignUpActivity.this, MainActivity.class);
                    intent.putExtra("ON", ApiConfig.ON_VALUES[2]);
                    startActivity(intent);
                    finish();
                }
            }
        });

    }
}
