/*
 * Runnable owned by a PurchaseFinishedListener. When it runs, it passes the product ID and receipt
 * captured at construction to native didPurchaseProduct.
 */
package com.belvirex.FruitSlots;

class PurchaseSuccessTask implements Runnable {
    final PurchaseFinishedListener owner;
    private final String productId;
    private final String receipt;

    PurchaseSuccessTask(final PurchaseFinishedListener owner, final String productId, final String receipt) {
        this.owner = owner;
        this.productId = productId;
        this.receipt = receipt;
    }

    public void run() {
        LDJniHelper.didPurchaseProduct(this.productId, this.receipt);
    }
}
