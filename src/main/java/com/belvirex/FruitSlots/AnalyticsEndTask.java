/*
 * Ends an unlabelled timed analytics event through MobclickAgent, the counterpart of the
 * unlabelled begin task.
 */
package com.belvirex.FruitSlots;

import com.umeng.analytics.MobclickAgent;

class AnalyticsEndTask implements Runnable {
    private final String eventId;

    AnalyticsEndTask(String name) {
        eventId = name;
    }

    @Override
    public void run() {
        MobclickAgent.onEventEnd(FruitSlots.getInstance(), eventId);
    }
}
