package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (not served on Maven Central): the ad events that the app hears.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
