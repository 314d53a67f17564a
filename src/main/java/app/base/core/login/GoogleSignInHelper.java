/*
 * Wraps a Google sign-in client that asks for the user's email on top of the default sign-in.
 * signIn stores the callback and starts the sign-in screen under RC_SIGN_IN. The activity must
 * pass its onActivityResult on to the CallbackManager, which turns the returned intent into a
 * GoogleAccount. The stored callback is shared state: a later signIn replaces it, and results only
 * arrive once signIn has set it.
 */
package app.base.core.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

/**
 * Google sign-in for an activity: signIn opens the sign-in screen, and the activity hands its
 * result to getCallbackManager().onActivityResult, which passes the account to the callback.
 */
public class GoogleSignInHelper {

    /**
     * Request code that ties the returned result to this helper; onActivityResult ignores every
     * other code.
     */
    public static final int RC_SIGN_IN = 9001;

    private final Activity activity;
    private final GoogleSignInClient client;
    private final CallbackManager callbackManager = new CallbackManager();
    private GoogleSignInCallback callback;

    /**
     * The client is built from context, checkSignedIn uses activity, and signIn launches from its
     * own argument.
     */
    public GoogleSignInHelper(Activity context, Activity activity) {
        this.activity = activity;
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        client = GoogleSignIn.getClient(context, options);
    }

    public void signIn(Activity activity, GoogleSignInCallback callback) {
        this.callback = callback;
        activity.startActivityForResult(client.getSignInIntent(), RC_SIGN_IN);
    }

    /**
     * True when an account from an earlier sign-in is still stored on the device.
     */
    public boolean checkSignedIn() {
        return GoogleSignIn.getLastSignedInAccount(activity) != null;
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    public class CallbackManager {
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // A result with another request code, or one that arrives before any signIn, is
            // dropped without a callback.
            if (requestCode != RC_SIGN_IN || callback == null) return;
            try {
                // getResult throws ApiException when the sign-in task failed, so the callback is
                // skipped and only the status code is logged.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                callback.onAccount(new GoogleAccount(account.getDisplayName(), account.getEmail(), account.getId()));
            } catch (ApiException e) {
                Log.e("GoogleSignIn", "Sign in failed, code " + e.getStatusCode());
            }
        }
    }
}
