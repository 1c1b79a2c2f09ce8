package com.belvirex.FruitSlots;

class VideoAdEventTask implements Runnable {
    /**
     * Event codes; index is the network, 0 for Vungle and 1 for AdColony.
     */
    static final int CACHED = 0;
    static final int SHOWN = 1;
    static final int COMPLETED = 2;
    static final int DISMISSED = 3;

    private final int event;
    private final int index;

    VideoAdEventTask(int event, int index) {
        this.event = event;
        this.index = index;
    }

    @Override
    public void run() {
        // Tells the native side the video event with the index of the network it came from.
        if (event == CACHED) {
            LDJniHelper.videoAdsDidCache(index);
        } else if (event == SHOWN) {
            LDJniHelper.videoAdsDidShow(index);
        } else if (event == COMPLETED) {
            LDJniHelper.videoAdsCompleted(index);
        } else {
            LDJniHelper.videoAdsDidDismiss(index);
        }
    }
}
