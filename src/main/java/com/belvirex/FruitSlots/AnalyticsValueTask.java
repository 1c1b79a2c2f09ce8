/*
 * Counts an analytics event carrying an integer value, with no label, through MobclickAgent when
 * the task is run.
 */
package com.belvirex.FruitSlots;

import com.umeng.analytics.MobclickAgent;

class AnalyticsValueTask implements Runnable {
    private final String eventId;
    private final int value;

    AnalyticsValueTask(String name, int val) {
        eventId = name;
        value = val;
    }

    @Override
    public void run() {
        MobclickAgent.onEvent(FruitSlots.getInstance(), eventId, value);
    }
}
