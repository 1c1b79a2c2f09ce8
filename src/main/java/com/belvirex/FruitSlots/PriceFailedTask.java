/*
 * Runnable that SetupFinishedCallback posts to the GL thread when billing setup fails while SKUs
 * await prices. It forwards the message to native code.
 */
package com.belvirex.FruitSlots;

class PriceFailedTask implements Runnable {
    final SetupFinishedCallback owner;
    private final String message;

    PriceFailedTask(final SetupFinishedCallback owner, final String message) {
        this.owner = owner;
        this.message = message;
    }

    public void run() {
        LDJniHelper.updateAllLocalizedPriceFailed(this.message);
    }
}
