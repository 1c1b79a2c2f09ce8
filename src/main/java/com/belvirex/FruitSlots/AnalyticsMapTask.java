/*
 * Sends one analytics event through MobclickAgent, with attributes paired from two parallel
 * arrays; any exception, such as from a null array, drops the event silently.
 */
package com.belvirex.FruitSlots;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

class AnalyticsMapTask implements Runnable {
    private final String[] keys;
    private final String[] values;
    private final String eventId;

    AnalyticsMapTask(String[] keyArr, String[] valArr, String name) {
        keys = keyArr;
        values = valArr;
        eventId = name;
    }

    @Override
    public void run() {
        try {
            HashMap<String, String> dataMap = new HashMap<String, String>();

            // Pairs entries by index up to the shorter array's length, so 3 keys and 2 values give
            // two entries.
            int size = Math.min(keys.length, values.length);

            for (int i = 0; i < size; i++) {
                dataMap.put(keys[i], values[i]);
            }

            MobclickAgent.onEvent(FruitSlots.getInstance(), eventId, dataMap);
        } catch (Exception e) {
            // no-op
        }
    }
}
