/*
 * Runnable owned by a PurchaseFinishedListener that reports a failure for the captured product ID
 * and message to native code with fixed reason code 4.
 */
package com.belvirex.FruitSlots;

class PurchaseFailed4Task implements Runnable {
    final PurchaseFinishedListener owner;
    private final String productId;
    private final String message;

    PurchaseFailed4Task(final PurchaseFinishedListener owner, final String productId, final String message) {
        this.owner = owner;
        this.productId = productId;
        this.message = message;
    }

    public void run() {
        LDJniHelper.purchaseProductFailed(this.productId, this.message, 4);
    }
}
