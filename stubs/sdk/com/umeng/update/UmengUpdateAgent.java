/*
 * Umeng's real service asks its server and downloads the new package when Update is tapped. This
 * stub reads the local config instead, and its dialog buttons do nothing.
 */
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * Stand-in for Umeng's update service (not served on Maven Central): update() compares the
 * online config's "Update" entry ({"VersionCode": n, "UpdateLog": text}) with the app's
 * versionCode.
 */
public class UmengUpdateAgent {
    private static boolean autoPopup = true;
    private static UmengUpdateListener listener;

    public static void setUpdateAutoPopup(boolean popup) {
        autoPopup = popup;
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(Context context) {
        UpdateResponse response = null;
        try {
            JSONObject update = MobclickAgent.localConfig().getJSONObject("Update");
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            if (update.getInt("VersionCode") > versionCode) {
                response = new UpdateResponse();
                response.updateLog = update.optString("UpdateLog");
            }
        } catch (Exception e) {
            response = null;
        }
        if (listener != null) {
            listener.onUpdateReturned(response == null ? 1 : 0, response);
        }
        if (autoPopup && response != null) {
            showUpdateDialog(context, response);
        }
    }

    public static void showUpdateDialog(Context context, UpdateResponse response) {
        new AlertDialog.Builder(context)
                .setTitle("New version")
                .setMessage(response.updateLog)
                .setPositiveButton("Update", null)
                .setNegativeButton("Later", null)
                .show();
    }
}
