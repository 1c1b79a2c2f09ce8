package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads (not served on Maven Central): an ad request. Every load is
 * answered later on the main looper, loaded when an ad unit id is set, else failed.
 */
public final class AdRequest {
    static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    static void answer(final String adUnitId, final AdListener listener, final Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // An unset id fails here; Google Mobile Ads throws IllegalStateException.
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            } else {
                loaded.run();
                listener.onAdLoaded();
            }
        });
    }
}
