/*
 * Runnable owned by the billing object that reports a failure for the captured product ID to
 * native code with fixed reason code 7.
 */
package com.belvirex.FruitSlots;

class PurchaseFailed7Task implements Runnable {
    final GooglePlayBilling owner;
    private final String productId;
    private final String message;

    PurchaseFailed7Task(final GooglePlayBilling owner, final String productId, final String message) {
        this.owner = owner;
        this.productId = productId;
        this.message = message;
    }

    public void run() {
        LDJniHelper.purchaseProductFailed(this.productId, this.message, 7);
    }
}
