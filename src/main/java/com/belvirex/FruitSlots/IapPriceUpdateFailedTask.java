package com.belvirex.FruitSlots;

class IapPriceUpdateFailedTask implements Runnable {
    final GooglePlayBilling iapManager;
    private final String message;

    IapPriceUpdateFailedTask(GooglePlayBilling iap, String msg) {
        iapManager = iap;
        message = msg;
    }

    @Override
    public void run() {
        // Reports a failed price lookup with its message; the billing reference is never read.
        LDJniHelper.updateAllLocalizedPriceFailed(message);
    }
}
