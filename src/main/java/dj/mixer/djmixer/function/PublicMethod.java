/*
 * Gathers static helpers that the screens call directly: one shared progress dialog, toast and
 * OK-dialog messages, network and device lookups, random strings, and intents to share the app or
 * open more apps. The only shared state is the static progressDialog field. showProgressDialog
 * replaces it and hideProgressDialog clears it, so at most one spinner is tracked at a time and
 * hiding twice does nothing.
 */
package dj.mixer.djmixer.function;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import java.security.SecureRandom;

import dj.mixer.djmixer.R;

/**
 * Helpers shared by the screens: one progress dialog at a time, messages, device facts, share and
 * more apps.
 */
public class PublicMethod {

    /**
     * 62 characters (26 upper case, 26 lower case, 10 digits) that randomString draws from with
     * equal odds.
     */
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Held statically, so it keeps the Context it was built with until hideProgressDialog sets it
     * to null.
     */
    private static ProgressDialog progressDialog;

    /**
     * Shows a spinner that can't be cancelled; a dialog still showing is closed first.
     */
    public static void showProgressDialog(Context context) {
        // Closing the old dialog first keeps a second call from leaving a spinner on screen that
        // no field points to and nothing could dismiss.
        hideProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.net_please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Set to null even when the dialog had already gone, so the next show starts fresh.
        progressDialog = null;
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the message with an OK button and returns the dialog, so callers can listen for its
     * dismissal.
     */
    public static AlertDialog showMessageDialog(Context context, String message) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, which) -> d.dismiss())
                .create();
        dialog.show();
        return dialog;
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String randomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is an independent pick from CHARS, so length 8 gives 62^8 possible
            // strings, and length 0 returns an empty string.
            builder.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return builder.toString();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The app's version name, or null when the package can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The share text is followed by a store link built from this app's package name, so the
        // link follows whatever package id the build uses.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.net_share_text)
                + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.net_share_title)));
    }

    public static void openMoreApps(Activity activity) {
        // The address comes from the net_more_apps_url string resource, so changing the target
        // needs no code change.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.net_more_apps_url))));
    }
}
