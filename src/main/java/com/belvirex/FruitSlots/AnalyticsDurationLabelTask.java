/*
 * Reports a labelled analytics event through MobclickAgent when run, together with a duration the
 * caller has already measured as an integer.
 */
package com.belvirex.FruitSlots;

import com.umeng.analytics.MobclickAgent;

class AnalyticsDurationLabelTask implements Runnable {
    private final String eventId;
    private final String label;
    private final int duration;

    AnalyticsDurationLabelTask(String name, String labelStr, int dur) {
        eventId = name;
        label = labelStr;
        duration = dur;
    }

    @Override
    public void run() {
        MobclickAgent.onEventDuration(FruitSlots.getInstance(), eventId, label, duration);
    }
}
