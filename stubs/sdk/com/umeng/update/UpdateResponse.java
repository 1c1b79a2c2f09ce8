package com.umeng.update;

/**
 * Stand-in for Umeng's update service (not served on Maven Central): a newer version's answer.
 */
public class UpdateResponse {
    public String updateLog;
}
