/*
 * Keeps a static host activity, app id and cache flag: startWithAppId resets them,
 * cacheInterstitial sets the flag one main-looper turn later when the id is non-empty,
 * showInterstitial spends the flag on a full-screen TextView, and onBackPressed removes that view.
 * The signature argument is ignored.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import standin.Trace;

/**
 * Stand-in for the Chartboost interstitial SDK (not served on Maven Central). Caching answers
 * later on the main looper and succeeds only when an app id was given; a shown interstitial is a
 * view over the activity, and Back closes it.
 */
public final class Chartboost {
    private static Activity host;
    private static String appId;
    private static boolean cached;
    private static TextView showing;

    public static void startWithAppId(Activity activity, String id, String signature) {
        host = activity;
        appId = id;
        cached = false;
        showing = null;
        Trace.add("chartboost", "startWithAppId", id);
    }

    public static void onCreate(Activity activity) {
        Trace.add("chartboost", "onCreate");
    }

    public static void onStart(Activity activity) {
        Trace.add("chartboost", "onStart");
    }

    public static void onResume(Activity activity) {
        Trace.add("chartboost", "onResume");
    }

    public static void onPause(Activity activity) {
        Trace.add("chartboost", "onPause");
    }

    public static void onStop(Activity activity) {
        Trace.add("chartboost", "onStop");
    }

    public static void onDestroy(Activity activity) {
        host = null;
        showing = null;
        Trace.add("chartboost", "onDestroy");
    }

    public static boolean onBackPressed() {
        if (showing == null) {
            return false;
        }
        ((ViewGroup) showing.getParent()).removeView(showing);
        showing = null;
        Trace.add("chartboost", "closed interstitial");
        return true;
    }

    public static void cacheInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> cached = appId != null && !appId.isEmpty());
    }

    public static boolean hasInterstitial() {
        return cached;
    }

    public static void showInterstitial() {
        if (cached && host != null) {
            cached = false;
            showing = new TextView(host);
            showing.setText("Chartboost interstitial");
            showing.setTextColor(Color.WHITE);
            showing.setBackgroundColor(Color.DKGRAY);
            host.addContentView(showing, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Trace.add("chartboost", "showed interstitial");
        }
    }
}
