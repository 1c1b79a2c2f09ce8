package com.belvirex.FruitSlots;

class IapSetProductTask implements Runnable {
    private final String productId;

    IapSetProductTask(String id) {
        productId = id;
    }

    @Override
    public void run() {
        GooglePlayBilling iap = GooglePlayBilling.getInstance();
        // Starts the purchase flow for a single product id.
        iap.launchPurchaseFlow(productId);
    }
}
