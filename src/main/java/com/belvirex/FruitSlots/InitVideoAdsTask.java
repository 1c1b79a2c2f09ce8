/*
 * Starts loading a video ad through the VideoAdManager singleton when run.
 */
package com.belvirex.FruitSlots;

class InitVideoAdsTask implements Runnable {
    @Override
    public void run() {
        VideoAdManager.getInstance().loadAd();
    }
}
