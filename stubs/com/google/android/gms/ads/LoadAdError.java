// Stand-in for the Google Mobile Ads SDK's LoadAdError (SDK not served here): why a load failed.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's getResponseInfo().
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
