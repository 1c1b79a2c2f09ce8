package com.belvirex.FruitSlots;

class IapPriceUpdateFailedTask implements Runnable {
    final GooglePlayBilling iapManager;
    private final String productId;

    IapPriceUpdateFailedTask(GooglePlayBilling iap, String id) {
        iapManager = iap;
        productId = id;
    }

    @Override
    public void run() {
        // Reports a failed price lookup for one product; the billing reference is never read.
        LDJniHelper.updateAllLocalizedPriceFailed(productId);
    }
}
