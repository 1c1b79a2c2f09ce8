/*
 * Asks the FruitSlots instance to run its Umeng update check.
 */
package com.belvirex.FruitSlots;

class CheckUpdateTask implements Runnable {
    @Override
    public void run() {
        FruitSlots.getInstance().checkUmengUpdate();
    }
}
