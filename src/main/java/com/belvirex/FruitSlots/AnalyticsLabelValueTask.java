/*
 * Counts an analytics event with a label and an integer value through MobclickAgent; both are held
 * in final fields until the task runs.
 */
package com.belvirex.FruitSlots;

import com.umeng.analytics.MobclickAgent;

class AnalyticsLabelValueTask implements Runnable {
    private final String eventId;
    private final String label;
    private final int value;

    AnalyticsLabelValueTask(String name, String labelStr, int val) {
        eventId = name;
        label = labelStr;
        value = val;
    }

    @Override
    public void run() {
        MobclickAgent.onEvent(FruitSlots.getInstance(), eventId, label, value);
    }
}
