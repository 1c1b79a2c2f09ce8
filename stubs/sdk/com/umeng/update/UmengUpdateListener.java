package com.umeng.update;

/**
 * Stand-in for Umeng's update service (not served on Maven Central): hears the update check, 0
 * with the response when a newer version exists, else 1.
 */
public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse response);
}
