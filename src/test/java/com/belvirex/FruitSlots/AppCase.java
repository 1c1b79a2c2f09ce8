/*
 * Base for the FruitSlots tests: before each test it resets static state and runs the activity
 * through setup(), which is create, start and resume. Subclasses then use idle() to flush posted
 * work, and heard(), dialog() and started() to inspect what came of it.
 */
package com.belvirex.FruitSlots;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import host.NativeGame;

import standin.Trace;

/** Starts FruitSlots as Android does, with the singletons of an earlier test dropped. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    ActivityController<FruitSlots> controller;
    FruitSlots activity;

    @Before
    public void startApp() {
        // These are cleared ahead of setup() so the activity built below starts from them, not
        // from values a previous test left in the static fields.
        NativeGame.reset();
        AdConfig.instance = null;
        GooglePlayBilling.instance = null;
        LDJniUmengHelper.didUpdateOnlineConfigParam = false;
        controller = Robolectric.buildActivity(FruitSlots.class).setup();
        activity = controller.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the native game heard, in order. */
    static List<String> heard() {
        List<String> calls = new ArrayList<>();
        for (String line : Trace.lines) {
            if (line.startsWith("native <- ")) {
                // 10 is the length of "native <- ", so "native <- didShare(0)" becomes
                // "didShare(0)"; trace lines with any other start are skipped.
                calls.add(line.substring(10));
            }
        }
        return calls;
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }
}
