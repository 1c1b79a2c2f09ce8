/*
 * Counts one analytics event by id through MobclickAgent, making the same call as the string event
 * task.
 */
package com.belvirex.FruitSlots;

import com.umeng.analytics.MobclickAgent;

class AnalyticsEventTask implements Runnable{
    private final String eventId;
    AnalyticsEventTask(String id){
        eventId = id;
    }

    @Override
    public void run() {
        MobclickAgent.onEvent(FruitSlots.getInstance(),eventId);
    }
}
