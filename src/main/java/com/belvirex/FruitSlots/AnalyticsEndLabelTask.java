/*
 * Ends a labelled timed analytics event through MobclickAgent, the counterpart of the labelled
 * begin task, using the FruitSlots instance as the context.
 */
package com.belvirex.FruitSlots;

import com.umeng.analytics.MobclickAgent;

class AnalyticsEndLabelTask implements Runnable {
    private final String eventId;
    private final String label;

    AnalyticsEndLabelTask(String name, String labelStr) {
        eventId = name;
        label = labelStr;
    }

    @Override
    public void run() {
        MobclickAgent.onEventEnd(FruitSlots.getInstance(), eventId, label);
    }
}
