/*
 * Requests fresh online configuration from Umeng, then marks on LDJniUmengHelper that a request
 * was made.
 */
package com.belvirex.FruitSlots;

import com.umeng.analytics.MobclickAgent;

class OnlineConfigUpdateTask implements Runnable {
    @Override
    public void run() {
        MobclickAgent.updateOnlineConfig(FruitSlots.getInstance());
        LDJniUmengHelper.didUpdateOnlineConfigParam = true;
    }
}
