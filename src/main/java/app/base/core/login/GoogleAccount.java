/*
 * Plain holder that GoogleSignInHelper builds after a successful sign-in; token receives the
 * account id, and all fields stay writable after construction.
 */
package app.base.core.login;

/**
 * The Google account a sign-in returned: name, email and the account's Google id.
 */
public class GoogleAccount {
    public String displayName;
    public String email;
    public String token;

    public GoogleAccount(String displayName, String email, String token) {
        this.displayName = displayName;
        this.email = email;
        this.token = token;
    }
}
