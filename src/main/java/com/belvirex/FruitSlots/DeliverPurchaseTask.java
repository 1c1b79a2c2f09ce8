package com.belvirex.FruitSlots;

/**
 * Runnable that ConsumeFinishedCallback posts to the GL thread after a successful consumption. It
 * passes the product ID and receipt captured at construction to native didPurchaseProduct.
 */
class DeliverPurchaseTask implements Runnable {
    final ConsumeFinishedCallback owner;
    private final String productId;
    private final String receipt;

    DeliverPurchaseTask(final ConsumeFinishedCallback owner, final String productId, final String receipt) {
        this.owner = owner;
        this.productId = productId;
        this.receipt = receipt;
    }

    public void run() {
        LDJniHelper.didPurchaseProduct(this.productId, this.receipt);
    }
}
