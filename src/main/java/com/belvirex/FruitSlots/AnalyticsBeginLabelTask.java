/*
 * Starts a labelled, timed analytics event through the Umeng MobclickAgent, passing the FruitSlots
 * instance as the context when run.
 */
package com.belvirex.FruitSlots;

import com.umeng.analytics.MobclickAgent;

class AnalyticsBeginLabelTask implements Runnable {
    private final String eventId;
    private final String label;

    AnalyticsBeginLabelTask(String name, String labelStr) {
        eventId = name;
        label = labelStr;
    }

    @Override
    public void run() {
        MobclickAgent.onEventBegin(FruitSlots.getInstance(), eventId, label);
    }
}
