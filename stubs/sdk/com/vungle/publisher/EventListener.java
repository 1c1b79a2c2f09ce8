package com.vungle.publisher;

/**
 * Stand-in for the Vungle video ad SDK (not served on Maven Central): hears a video's events.
 */
public interface EventListener {
    void onCachedAdAvailable();

    void onAdStart();

    void onAdEnd();
}
