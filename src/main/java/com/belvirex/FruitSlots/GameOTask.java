package com.belvirex.FruitSlots;

class GameOTask implements Runnable {
    @Override
    public void run() {
        // Starts loading an interstitial.
        FruitSlots.getInstance().loadInterstitial();
    }
}
