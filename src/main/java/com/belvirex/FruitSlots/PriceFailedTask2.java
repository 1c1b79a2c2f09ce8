/*
 * Runnable owned by the billing object. When it runs, it forwards a price update failure message
 * to native updateAllLocalizedPriceFailed.
 */
package com.belvirex.FruitSlots;

class PriceFailedTask2 implements Runnable {
    final GooglePlayBilling owner;
    private final String message;

    PriceFailedTask2(final GooglePlayBilling owner, final String message) {
        this.owner = owner;
        this.message = message;
    }

    public void run() {
        LDJniHelper.updateAllLocalizedPriceFailed(this.message);
    }
}
