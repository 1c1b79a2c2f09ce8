/*
 * Lazily built singleton that decides in onCreate, from the native switch, whether Vungle runs,
 * and then initializes it with the native app id. It forwards resume, pause and destroy only while
 * started. VideoAdManager reads the same flag to decide whether Vungle may load or play.
 */
package com.belvirex.FruitSlots;

import android.app.Activity;

import com.vungle.publisher.VunglePub;

/**
 * Runs the first video network, Vungle, when the native side switches it on, and hands it the
 * activity's lifecycle.
 */
public class SdkLifecycleManager {
    static SdkLifecycleManager instance = null;

    /**
     * Package-visible so that VideoAdManager can gate its Vungle calls on it.
     */
    boolean started = false;

    public static SdkLifecycleManager getInstance() {
        if (instance == null) {
            instance = new SdkLifecycleManager();
        }
        return instance;
    }

    public void onCreate(Activity activity) {
        started = LDJniHelper.isVungleEnable();
        if (started) {
            VunglePub.getInstance().init(activity, LDJniHelper.getVungleAppID());
        }
    }

    public void onResume() {
        if (started) {
            VunglePub.getInstance().onResume();
        }
    }

    public void onPause() {
        if (started) {
            VunglePub.getInstance().onPause();
        }
    }

    public void onDestroy() {
        if (started) {
            VunglePub.getInstance().onDestroy();
        }
    }
}
