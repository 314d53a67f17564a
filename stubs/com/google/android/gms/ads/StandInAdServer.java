// Stand-in for the Google Mobile Ads ad server (the SDK is not served by any registry here). Not
// part of the SDK: it answers every ad request as a server with no ads, with a "no fill"
// LoadAdError (code 3) delivered on the main looper. A test may hand it an ad with handIn(..):
// the next load of that ad's type then delivers it. A shown full-screen ad stays on screen until
// dismissShownAd() closes it, as the user would.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class StandInAdServer {
    private static final List<Object> handedIn = new ArrayList<>();
    private static Runnable shownAdClose;

    private StandInAdServer() {}

    /** Test's own call: the next load of this ad's type delivers it instead of a no-fill error. */
    public static synchronized void handIn(Object ad) {
        handedIn.add(ad);
    }

    /** Closes the full-screen ad on screen, if any, as the user's close button would. */
    public static void dismissShownAd() {
        Runnable close = shownAdClose;
        shownAdClose = null;
        if (close != null) close.run();
    }

    /** Answers one request on the main looper: a handed-in ad of the type, or no fill. */
    public static <T> void request(final Class<T> type, final AdLoadCallback<T> callback) {
        final T ad = take(type);
        post(new Runnable() {
            @Override
            public void run() {
                if (ad != null) callback.onAdLoaded(ad);
                else callback.onAdFailedToLoad(noFill());
            }
        });
    }

    /** Takes a handed-in ad of the type for a request without a load callback, or null. */
    public static synchronized <T> T take(Class<T> type) {
        for (Object ad : handedIn) {
            if (type.isInstance(ad)) {
                handedIn.remove(ad);
                return type.cast(ad);
            }
        }
        return null;
    }

    /**
     * Puts a full-screen ad on screen: showed and impression are reported on the main looper, and
     * dismissShownAd() later runs onClose and the dismissal. An ad shows once; a second show fails.
     */
    public static void show(boolean alreadyShown, final FullScreenContentCallback callback, final Runnable onClose) {
        if (alreadyShown) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) callback.onAdFailedToShowFullScreenContent(
                            new AdError(1, "The ad has already been shown.", MobileAds.ERROR_DOMAIN));
                }
            });
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                shownAdClose = new Runnable() {
                    @Override
                    public void run() {
                        if (onClose != null) onClose.run();
                        if (callback != null) callback.onAdDismissedFullScreenContent();
                    }
                };
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                    callback.onAdImpression();
                }
            }
        });
    }

    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN);
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
