/*
 * Starts the Google Play purchase flow for one product id through the GooglePlayBilling singleton.
 */
package com.belvirex.FruitSlots;

class PurchaseProductTask implements Runnable {
    private final String productId;

    PurchaseProductTask(String id) {
        productId = id;
    }

    @Override
    public void run() {
        GooglePlayBilling iap = GooglePlayBilling.getInstance();
        iap.launchPurchaseFlow(productId);
    }
}
