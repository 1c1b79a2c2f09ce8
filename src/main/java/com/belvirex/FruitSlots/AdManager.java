/*
 * Wraps the Chartboost interstitial SDK in a lazily built singleton whose started flag is set in
 * onCreate from the native switch. onCreate must run first: it starts the SDK with the app id and
 * secret taken from the native side. Every later lifecycle, load and show call forwards to
 * Chartboost only while started is true, and otherwise does nothing or answers false. loadAds
 * caches an interstitial, isReady checks for one, and show plays it only when one is ready.
 */
package com.belvirex.FruitSlots;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;

/**
 * The second interstitial source: the Chartboost network, started only when the native side
 * switches it on; every other call does nothing while it is off.
 */
public class AdManager {
    static AdManager instance = null;

    private boolean started = false;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void onCreate(Activity activity) {
        // Read again on each onCreate, so a new activity picks up the current native switch.
        started = LDJniHelper.isChartboostEnable();
        if (started) {
            Chartboost.startWithAppId(activity, LDJniHelper.getChartboostAppID(), LDJniHelper.getChartboostAppSecret());
            Chartboost.onCreate(activity);
        }
    }

    public void onStart(Activity activity) {
        if (started) {
            Chartboost.onStart(activity);
        }
    }

    public void onResume(Activity activity) {
        if (started) {
            Chartboost.onResume(activity);
        }
    }

    public void onPause(Activity activity) {
        if (started) {
            Chartboost.onPause(activity);
        }
    }

    public void onStop(Activity activity) {
        if (started) {
            Chartboost.onStop(activity);
        }
    }

    public void onDestroy(Activity activity) {
        if (started) {
            Chartboost.onDestroy(activity);
        }
    }

    /** True when a showing interstitial took the Back press and closed. */
    public boolean onBackPressed() {
        // The check short-circuits, so Chartboost is not consulted while the network is off and
        // the answer is false.
        return started && Chartboost.onBackPressed();
    }

    public void loadAds() {
        if (started) {
            Chartboost.cacheInterstitial();
        }
    }

    public boolean isReady() {
        return started && Chartboost.hasInterstitial();
    }

    public boolean isInterstitialReady() {
        // Gives the same answer as isReady under another name.
        return isReady();
    }

    public void show() {
        if (isReady()) {
            Chartboost.showInterstitial();
        }
    }
}
