package com.jirbo.adcolony;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import standin.Trace;

/**
 * Stand-in for the AdColony video ad SDK (not served on Maven Central). A request readies a video
 * of the configured zone later on the main looper; a shown video reports its start and its end
 * there, and the next one is readied after it.
 */
public final class AdColony {
    private static AdColonyListener listener;
    private static boolean ready;

    public static void configure(Activity activity, String appId, String zoneId) {
        ready = false;
        Trace.add("adcolony", "configure", appId, zoneId);
    }

    public static void resume(Activity activity) {
        Trace.add("adcolony", "resume");
    }

    public static void pause() {
        Trace.add("adcolony", "pause");
    }

    public static void setListener(AdColonyListener videoListener) {
        listener = videoListener;
    }

    public static void requestVideo() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onVideoReady();
        });
    }

    public static boolean isVideoReady() {
        return ready;
    }

    public static void showVideo() {
        if (ready) {
            ready = false;
            new Handler(Looper.getMainLooper()).post(() -> {
                listener.onVideoStarted();
                listener.onVideoFinished();
                requestVideo();
            });
        }
    }
}
