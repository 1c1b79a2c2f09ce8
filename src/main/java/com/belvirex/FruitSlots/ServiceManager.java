package com.belvirex.FruitSlots;

import android.app.Activity;

import com.jirbo.adcolony.AdColony;

/**
 * Runs the second video network, AdColony, when the native side switches it on, and hands it the
 * activity's lifecycle.
 */
public class ServiceManager {
    static ServiceManager instance = null;

    /**
     * VideoAdManager reads it before any AdColony call; it is false until onCreate.
     */
    boolean started = false;

    public static ServiceManager getInstance() {
        if (instance == null) {
            instance = new ServiceManager();
        }
        return instance;
    }

    public void onCreate(Activity activity) {
        // Only resume and pause are forwarded after configure; there is no destroy hook here.
        started = LDJniHelper.isAdColonyEnable();
        if (started) {
            AdColony.configure(activity, LDJniHelper.getAdColonyAppID(), LDJniHelper.getAdColonyZoneID());
        }
    }

    public void onResume(Activity activity) {
        if (started) {
            AdColony.resume(activity);
        }
    }

    public void onPause() {
        if (started) {
            AdColony.pause();
        }
    }
}
