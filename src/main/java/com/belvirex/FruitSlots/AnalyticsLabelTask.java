/*
 * Counts one analytics event with a single label string through MobclickAgent, using the
 * FruitSlots instance as the context, when run.
 */
package com.belvirex.FruitSlots;

import com.umeng.analytics.MobclickAgent;

class AnalyticsLabelTask implements Runnable {
    private final String eventId;
    private final String label;

    AnalyticsLabelTask(String name, String labelStr) {
        eventId = name;
        label = labelStr;
    }

    @Override
    public void run() {
        MobclickAgent.onEvent(FruitSlots.getInstance(), eventId, label);
    }
}
