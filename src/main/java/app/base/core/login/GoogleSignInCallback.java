/*
 * GoogleSignInHelper calls this only when a sign-in succeeds; a failed sign-in is logged and never
 * reaches it.
 */
package app.base.core.login;

/**
 * Receives the account of a finished Google sign-in.
 */
public interface GoogleSignInCallback {
    void onAccount(GoogleAccount account);
}
