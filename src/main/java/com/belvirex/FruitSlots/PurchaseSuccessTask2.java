/*
 * Reports a completed purchase to the native side, passing the product id and the receipt string
 * exactly as they were given to the constructor.
 */
package com.belvirex.FruitSlots;

class PurchaseSuccessTask2 implements Runnable {

    final  InventoryCallback purchaseHelper;
    private final String productId;

    private final String receipt;

    PurchaseSuccessTask2( InventoryCallback purchaseHelper ,String productId, String receipt) {
        this.purchaseHelper = purchaseHelper;
        this.productId = productId;
        this.receipt = receipt;
    }

    @Override
    public void run() {
        LDJniHelper.didPurchaseProduct(productId, receipt);
    }
}
