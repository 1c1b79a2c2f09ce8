package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import standin.Trace;

/**
 * Stand-in for the Vungle video ad SDK (not served on Maven Central). A load caches a video later
 * on the main looper; a played video reports its start and its end there, and the next one is
 * cached after it.
 */
public class VunglePub {
    private static final VunglePub instance = new VunglePub();

    private EventListener listener;
    private boolean playable;

    public static VunglePub getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
        playable = false;
        Trace.add("vungle", "init", appId);
    }

    public void setEventListeners(EventListener eventListener) {
        listener = eventListener;
    }

    public void onResume() {
        Trace.add("vungle", "onResume");
    }

    public void onPause() {
        Trace.add("vungle", "onPause");
    }

    public void onDestroy() {
        playable = false;
        Trace.add("vungle", "onDestroy");
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            playable = true;
            listener.onCachedAdAvailable();
        });
    }

    public boolean isAdPlayable() {
        return playable;
    }

    public void playAd() {
        if (playable) {
            playable = false;
            new Handler(Looper.getMainLooper()).post(() -> {
                listener.onAdStart();
                listener.onAdEnd();
                loadAd();
            });
        }
    }
}
