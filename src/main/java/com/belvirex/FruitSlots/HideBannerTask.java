/*
 * Wraps the FruitSlots banner-hide call in a Runnable that holds no state of its own.
 */
package com.belvirex.FruitSlots;

class HideBannerTask implements Runnable {
    @Override
    public void run() {
        // Hides the banner.
        FruitSlots.getInstance().hideBanner();
    }
}
