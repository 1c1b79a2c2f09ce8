/*
 * Starts an unlabelled timed analytics event through MobclickAgent, with the FruitSlots instance
 * as the context, when run.
 */
package com.belvirex.FruitSlots;

import com.umeng.analytics.MobclickAgent;

class AnalyticsBeginTask implements Runnable {
    private final String eventId;

    AnalyticsBeginTask(String name) {
        eventId = name;
    }

    @Override
    public void run() {
        MobclickAgent.onEventBegin(FruitSlots.getInstance(), eventId);
    }
}
