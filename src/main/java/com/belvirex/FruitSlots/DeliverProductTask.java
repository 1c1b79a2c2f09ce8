/*
 * Runnable that PurchaseResultCallback posts to the GL thread for a verified non-consumable
 * purchase. It forwards the captured product ID and receipt to native didPurchaseProduct.
 */
package com.belvirex.FruitSlots;

class DeliverProductTask implements Runnable {
    final PurchaseResultCallback owner;
    private final String productId;
    private final String receipt;

    DeliverProductTask(final PurchaseResultCallback owner, final String productId, final String receipt) {
        this.owner = owner;
        this.productId = productId;
        this.receipt = receipt;
    }

    public void run() {
        LDJniHelper.didPurchaseProduct(this.productId, this.receipt);
    }
}
