/*
 * Asks the FruitSlots instance to show its in-house ad when run.
 */
package com.belvirex.FruitSlots;

class ShowInHouseAdTask implements Runnable {
    @Override
    public void run() {
        FruitSlots.getInstance().showInHouseAd();
    }
}
