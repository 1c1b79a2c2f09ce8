package com.belvirex.FruitSlots;

class IapPurchaseFailedTask implements Runnable {
    final GooglePlayBilling iapManager;
    private final String productId;
    private final String receipt;

    IapPurchaseFailedTask(GooglePlayBilling iap, String id, String receiptData) {
        iapManager = iap;
        productId = id;
        receipt = receiptData;
    }

    @Override
    public void run() {
        // The fixed code 6 goes with every failure this task reports, whatever actually went
        // wrong.
        LDJniHelper.purchaseProductFailed(productId, receipt, 6);
    }
}
