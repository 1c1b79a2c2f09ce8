package com.jirbo.adcolony;

/**
 * Stand-in for the AdColony video ad SDK (not served on Maven Central): hears a video's events.
 */
public interface AdColonyListener {
    void onVideoReady();

    void onVideoStarted();

    void onVideoFinished();
}
