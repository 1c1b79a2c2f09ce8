package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

/**
 * Stand-in for Umeng's online config (not served on Maven Central): hears the config that arrives.
 */
public interface UmengOnlineConfigureListener {
    void onDataReceived(JSONObject data);
}
