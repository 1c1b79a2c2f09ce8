/*
 * Counts one occurrence of an analytics event, by id alone, through MobclickAgent with the
 * FruitSlots instance as the context.
 */
package com.belvirex.FruitSlots;

import com.umeng.analytics.MobclickAgent;

class AnalyticsEventStringTask implements Runnable {
    private final String eventId;

    AnalyticsEventStringTask(String id) {
        eventId = id;
    }

    @Override
    public void run() {
        MobclickAgent.onEvent(FruitSlots.getInstance(), eventId);
    }
}
