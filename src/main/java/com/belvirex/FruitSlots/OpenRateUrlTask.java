/*
 * Asks the FruitSlots instance to open its app store rating page.
 */
package com.belvirex.FruitSlots;

class OpenRateUrlTask implements Runnable {
    @Override
    public void run() {
        FruitSlots.getInstance().openAppStoreRating();
    }
}
