/*
 * Unlike Umeng's real agent, which sends events and pages to Umeng's servers, this stub only
 * records them, and it uses its Context arguments only to reach SharedPreferences.
 */
package com.umeng.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import standin.Trace;

/**
 * Stand-in for Umeng analytics and its online config (not served on Maven Central). Events and
 * pages are printed and kept as "umeng <- ..."; an end matched to its begin carries the time
 * between them. The online config is the JSON file named by -Dumeng.config (default
 * stubs/umeng-online-config.json), stored in the app's SharedPreferences when it is updated.
 */
public class MobclickAgent {
    private static final Map<String, Long> begun = new HashMap<>();
    private static UmengOnlineConfigureListener configListener;

    public static void onEvent(Context context, String eventId) {
        Trace.add("umeng", "onEvent", eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Trace.add("umeng", "onEvent", eventId, label);
    }

    public static void onEvent(Context context, String eventId, int value) {
        Trace.add("umeng", "onEvent", eventId, value);
    }

    public static void onEvent(Context context, String eventId, String label, int value) {
        Trace.add("umeng", "onEvent", eventId, label, value);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Trace.add("umeng", "onEvent", eventId, new TreeMap<>(map));
    }

    public static void onEventBegin(Context context, String eventId) {
        begin("onEventBegin", eventId);
    }

    public static void onEventBegin(Context context, String eventId, String label) {
        begin("onEventBegin", eventId, label);
    }

    public static void onEventEnd(Context context, String eventId) {
        end("onEventEnd", eventId);
    }

    public static void onEventEnd(Context context, String eventId, String label) {
        end("onEventEnd", eventId, label);
    }

    public static void onEventDuration(Context context, String eventId, int durationMs) {
        Trace.add("umeng", "onEventDuration", eventId, durationMs + " ms");
    }

    public static void onEventDuration(Context context, String eventId, String label, int durationMs) {
        Trace.add("umeng", "onEventDuration", eventId, label, durationMs + " ms");
    }

    public static void onPageStart(String pageName) {
        begin("onPageStart", pageName);
    }

    public static void onPageEnd(String pageName) {
        end("onPageEnd", pageName);
    }

    public static void onResume(Context context) {
        Trace.add("umeng", "onResume");
    }

    public static void onPause(Context context) {
        Trace.add("umeng", "onPause");
    }

    /** Pages and events are timed apart; an event is matched by its id and its label, if any. */
    private static void begin(String call, Object... args) {
        begun.put(call.startsWith("onPage") + Arrays.toString(args), SystemClock.uptimeMillis());
        Trace.add("umeng", call, args);
    }

    private static void end(String call, Object... args) {
        Long start = begun.remove(call.startsWith("onPage") + Arrays.toString(args));
        Object[] logged = Arrays.copyOf(args, args.length + 1, Object[].class);
        logged[args.length] = start == null ? "no begin" : (SystemClock.uptimeMillis() - start) + " ms";
        Trace.add("umeng", call, logged);
    }

    /**
     * The real call fetches the config from Umeng's server in the background. This one reads the
     * local file synchronously and calls the listener at once, on the caller's thread.
     */
    public static void updateOnlineConfig(Context context) {
        try {
            JSONObject config = localConfig();
            SharedPreferences.Editor stored = preferences(context).edit().clear();
            for (Iterator<String> keys = config.keys(); keys.hasNext();) {
                String key = keys.next();
                stored.putString(key, config.get(key).toString());
            }
            stored.commit();
            Trace.add("umeng", "updateOnlineConfig", config.names());
            if (configListener != null) {
                configListener.onDataReceived(config);
            }
        } catch (Exception e) {
            Trace.add("umeng", "updateOnlineConfig", "failed: " + e);
        }
    }

    /** The stand-in's own: the local file that stands for the online config. */
    public static JSONObject localConfig() throws Exception {
        String path = System.getProperty("umeng.config", "stubs/umeng-online-config.json");
        return new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), "UTF-8"));
    }

    public static void setOnlineConfigureListener(UmengOnlineConfigureListener listener) {
        configListener = listener;
    }

    public static String getConfigParams(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE);
    }
}
