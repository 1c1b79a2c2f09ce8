/*
 * Reacts to Umeng online configuration arriving by refreshing the AdConfig singleton with the
 * FruitSlots context; the received JSON is not read.
 */
package com.belvirex.FruitSlots;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

class OnlineConfigReceivedListener implements UmengOnlineConfigureListener {
    final AdConfig configManager;

    OnlineConfigReceivedListener(AdConfig manager) {
        configManager = manager;
    }

    @Override
    public void onDataReceived(JSONObject data) {
        AdConfig.getInstance().refreshConfig(FruitSlots.getContext());
    }
}
