package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;

import standin.Trace;

/**
 * Stand-in for Google Mobile Ads (not served on Maven Central): a full-screen ad, loaded from a
 * load until it is shown; it shows as a dialog, and closing that dialog closes the ad.
 */
public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Trace.add("admob", "InterstitialAd.loadAd", adUnitId);
        AdRequest.answer(adUnitId, listener, () -> loaded = true);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Dialog ad = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ad.setTitle("AdMob interstitial");
            ad.setOnDismissListener(dialog -> listener.onAdClosed());
            ad.show();
        }
    }
}
