/*
 * Drives sign-up. Clicking b6 starts the sign-in screen for a result, and the test answers with an
 * account it builds. It then expects the activity to finish towards MainActivity with ON set to
 * signup, and PrefsHelper to hold a logged-in user with that account's email.
 */
package dj.mixer.djmixer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.utils.PrefsHelper;
import dj.mixer.djmixer.AppRun;
import dj.mixer.djmixer.R;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    @Test
    public void signUpLeadsToMain() {
        // The start-up chain runs first so sign-up sees the state it leaves; its returned intent
        // is not used here.
        AppRun.startUp();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        signUp.findViewById(R.id.b6).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(signUp).getNextStartedActivityForResult();
        // The for-result pop does not remove the intent from the plain started list. Clearing it
        // keeps the sign-in intent from being the one read after the result.
        shadowOf(signUp).clearNextStartedActivities();

        // the sign-in screen answers with the account the user picked
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-1001", null, "dj@example.com", "DJ Tester",
                "DJ", "Tester", null, 0L, "g-1001", new HashSet<>());
        // The account is sent back with RESULT_OK under the googleSignInAccount extra.
        shadowOf(signUp).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));

        Intent next = AppRun.next(signUp);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("signup", next.getStringExtra("ON"));
        assertTrue(signUp.isFinishing());
        PrefsHelper prefs = new PrefsHelper(signUp);
        assertTrue(prefs.isLoggedIn());
        // The stored login id must differ from the account's own id, and the same value must also
        // be saved as the customer id.
        assertNotEquals("g-1001", prefs.getLoginId());
        assertEquals(prefs.getLoginId(), prefs.getString(PrefsHelper.CUSTOMER_ID_KEY));
        assertEquals("dj@example.com", prefs.getString(PrefsHelper.CUS_EMAIL_KEY));
    }
}
