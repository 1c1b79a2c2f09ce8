package com.belvirex.FruitSlots;

/**
 * Stateless; the game instance is looked up only when it runs.
 */
class InitInterstitialTask implements Runnable {
    @Override
    public void run() {
        // Initialises the ad ids and loads the interstitial.
        FruitSlots.getInstance().initAdsAndLoad();
    }
}
