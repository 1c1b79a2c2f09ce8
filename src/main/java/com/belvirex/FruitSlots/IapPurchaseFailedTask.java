/*
 * Tells the native side that buying a product failed, passing the product id, the failure message
 * and the constant 6 as a third argument.
 */
package com.belvirex.FruitSlots;

class IapPurchaseFailedTask implements Runnable {
    final GooglePlayBilling iapManager;
    private final String productId;
    private final String message;

    IapPurchaseFailedTask(GooglePlayBilling iap, String id, String msg) {
        iapManager = iap;
        productId = id;
        message = msg;
    }

    @Override
    public void run() {
        LDJniHelper.purchaseProductFailed(productId, message, 6);
    }
}
