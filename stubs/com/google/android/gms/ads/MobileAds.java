// Stand-in for the Google Mobile Ads SDK's MobileAds (SDK not served here): initialization has no
// adapters to start, so it completes at once, reported on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {}

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        // With no listener nothing happens at all, whereas the SDK still starts initializing.
        if (listener == null) return;
        StandInAdServer.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(Collections::emptyMap);
            }
        });
    }
}
