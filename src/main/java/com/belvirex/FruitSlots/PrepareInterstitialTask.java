/*
 * Starts loading an interstitial ad through the FruitSlots instance.
 */
package com.belvirex.FruitSlots;

class PrepareInterstitialTask implements Runnable {
    @Override
    public void run() {
        FruitSlots.getInstance().loadInterstitial();
    }
}
