package com.belvirex.FruitSlots;

class InitInterstitialTask implements Runnable {
    @Override
    public void run() {
        // Despite the class name, this initialises ads and loads them.
        FruitSlots.getInstance().initAdsAndLoad();
    }
}
