package com.belvirex.FruitSlots;

/**
 * Stateless; the game instance is looked up only when it runs.
 */
class InitBannerTask implements Runnable {
    @Override
    public void run() {
        // Initialises the ad kit for the banner.
        FruitSlots.getInstance().initAdKit();
    }
}
