/*
 * Reports an analytics event with a caller-measured integer duration through MobclickAgent when
 * run; no label is sent.
 */
package com.belvirex.FruitSlots;

import com.umeng.analytics.MobclickAgent;

class AnalyticsDurationTask implements Runnable {
    private final String eventId;
    private final int duration;

    AnalyticsDurationTask(String name, int dur) {
        eventId = name;
        duration = dur;
    }

    @Override
    public void run() {
        MobclickAgent.onEventDuration(FruitSlots.getInstance(), eventId, duration);
    }
}
