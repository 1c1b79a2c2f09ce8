package com.belvirex.FruitSlots;

class VideoAdDTask implements Runnable {
    @Override
    public void run() {
        // Shows the video ad.
        VideoAdManager.getInstance().showAd();
    }
}
