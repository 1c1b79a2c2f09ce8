/*
 * Asks the FruitSlots instance to show its banner at the bottom.
 */
package com.belvirex.FruitSlots;

class ShowBannerOnBottomTask implements Runnable {
    @Override
    public void run() {
        FruitSlots.getInstance().showBannerAtBottom();
    }
}
