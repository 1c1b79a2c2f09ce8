/*
 * Shows a video ad through the VideoAdManager singleton when run.
 */
package com.belvirex.FruitSlots;

class ShowVideoAdTask implements Runnable {
    @Override
    public void run() {
        VideoAdManager.getInstance().showAd();
    }
}
