/*
 * Opens the system share chooser for the game's activity and reports the outcome to the native
 * side. share builds a plain-text or image send intent and starts the chooser for a result under a
 * fixed request code. dispatch receives the activity's results and turns the one with that code
 * into a share outcome. initShareKit must run first, and while the same activity is current, or
 * share throws.
 */
package com.belvirex.FruitSlots;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * The share kit, over Android's own share sheet: a share opens the system chooser for a result,
 * and that result reaches the native side through dispatch.
 */
public class ActivityResultDispatcher {
    static final int SHARE_REQUEST_CODE = 10020;

    static ActivityResultDispatcher instance = null;

    private Activity activity = null;

    public static ActivityResultDispatcher getInstance() {
        if (instance == null) {
            instance = new ActivityResultDispatcher();
        }
        return instance;
    }

    /** Readies the kit for the running activity. */
    public void initShareKit() {
        activity = FruitSlots.getInstance();
    }

    public void share(int type, String title, String text, String url, String imageUrl) {
        // share refuses to run unless initShareKit has run and the activity it captured is still
        // what FruitSlots.getContext returns.
        if (activity == null || activity != FruitSlots.getContext()) {
            throw new IllegalStateException("The share kit is not initialized.");
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        // A null or empty url leaves the text alone; otherwise the url is appended after one
        // space, e.g. text "Win" and url "u" give "Win u".
        send.putExtra(Intent.EXTRA_TEXT, url == null || url.length() == 0 ? text : text + " " + url);
        if (imageUrl != null && new File(imageUrl).exists()) {
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imageUrl)));
        }
        activity.startActivityForResult(Intent.createChooser(send, title), SHARE_REQUEST_CODE);
        LDJniShareKitHelper.didShowShareUI();
    }

    public static void dispatch(int requestCode, int resultCode, Intent data) {
        if (requestCode == SHARE_REQUEST_CODE) {
            // RESULT_OK maps to 0, and any other result code, a cancel included, maps to 1.
            LDJniShareKitHelper.didShare(resultCode == Activity.RESULT_OK ? 0 : 1);
        }
    }
}
