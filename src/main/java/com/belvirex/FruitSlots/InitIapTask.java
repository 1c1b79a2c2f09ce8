/*
 * Starts the GooglePlayBilling singleton's setup when run; it takes no arguments.
 */
package com.belvirex.FruitSlots;

class InitIapTask implements Runnable {
    @Override
    public void run() {
        GooglePlayBilling.getInstance().startSetup();
    }
}
