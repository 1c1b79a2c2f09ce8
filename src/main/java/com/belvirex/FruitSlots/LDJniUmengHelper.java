/*
 * Static wrappers around the Umeng MobclickAgent analytics API. Page tracking calls MobclickAgent
 * directly on the caller's thread. Event and online config calls are queued as tasks on the UI
 * thread, so they run after the method returns. Every wrapper swallows exceptions, so a failed
 * call never reaches the caller.
 */
package com.belvirex.FruitSlots;

import com.umeng.analytics.MobclickAgent;

public class LDJniUmengHelper {
    /**
     * AdConfig.initialize reads this and sets it after requesting an update, so once it is true
     * AdConfig does not request again.
     */
    public static boolean didUpdateOnlineConfigParam = false;

    /**
     * Runs synchronously on the calling thread, unlike the event methods below.
     */
    public static void beginLogPageView(final String pageName) {
        try {
            MobclickAgent.onPageStart(pageName);
        } catch (Exception e) {

        }
    }

    public static void endLogPageView(final String pageName) {
        try {
            MobclickAgent.onPageEnd(pageName);
        } catch (Exception e) {

        }
    }

    /**
     * Only the posting of the task is guarded. An exception thrown later inside the task on the UI
     * thread is not caught here.
     */
    public static void beginEvent(final String eventId) {
        try {
            FruitSlots.getInstance().runOnUiThread(new AnalyticsBeginTask(eventId));
        } catch (Exception e) {

        }
    }

    public static void endEvent(final String eventId) {
        try {
            FruitSlots.getInstance().runOnUiThread(new AnalyticsEndTask(eventId));
        } catch (Exception e) {

        }
    }

    public static void event(final String eventId) {
        try {
            FruitSlots.getInstance().runOnUiThread(new AnalyticsEventStringTask(eventId));
        } catch (Exception e) {

        }
    }

    /**
     * The overloads differ only in what they attach: a label, a label with an int value, a bare
     * value, or an int duration. Each builds its own task type.
     */
    public static void event(final String eventId, final String label) {
        try {
            FruitSlots.getInstance().runOnUiThread(new AnalyticsLabelTask(eventId, label));
        } catch (Exception e) {

        }
    }

    public static void beginEvent(final String eventId, final String label) {
        try {
            FruitSlots.getInstance().runOnUiThread(new AnalyticsBeginLabelTask(eventId, label));
        } catch (Exception e) {

        }
    }

    public static void endEvent(final String eventId, final String label) {
        try {
            FruitSlots.getInstance().runOnUiThread(new AnalyticsEndLabelTask(eventId, label));
        } catch (Exception e) {

        }
    }

    public static void event(final String eventId, final String label, final int value) {
        try {
            FruitSlots.getInstance().runOnUiThread(new AnalyticsLabelValueTask(eventId, label, value));
        } catch (Exception e) {

        }
    }

    public static void eventDuration(final String eventId, final String label, final int durationMs) {
        try {
            FruitSlots.getInstance().runOnUiThread(new AnalyticsDurationLabelTask(eventId, label, durationMs));
        } catch (Exception e) {

        }
    }

    public static void event(final String eventId, final int value) {
        try {
            FruitSlots.getInstance().runOnUiThread(new AnalyticsValueTask(eventId, value));
        } catch (Exception e) {

        }
    }

    public static void eventDuration(final String eventId, final int durationMs) {
        try {
            FruitSlots.getInstance().runOnUiThread(new AnalyticsDurationTask(eventId, durationMs));
        } catch (Exception e) {

        }
    }

    /**
     * Keys and values are parallel arrays. They reach AnalyticsMapTask keys first, values second
     * and event ID last, an order that differs from this method's parameters.
     */
    public static void event(final String eventId, String keys[], String[] values){
        try {
            FruitSlots.getInstance().runOnUiThread(new AnalyticsMapTask(keys, values, eventId));
        } catch (Exception e) {
        }
    }

    public static void updateOnlineConfig() {
        try {
            FruitSlots.getInstance().runOnUiThread(new OnlineConfigUpdateTask());
        } catch (Exception e) {
        }
    }

    /**
     * Unlike the other wrappers, this runs synchronously and returns a value. It starts as an
     * empty string and stays that way if the lookup throws; otherwise whatever MobclickAgent
     * returns is passed through unchanged.
     */
    public static String getConfigParams(String cfgName) {
        String result = "";
        try {
            result = MobclickAgent.getConfigParams(FruitSlots.getInstance(), cfgName);
        } catch (Exception e) {
        }

        return result;
    }
}
