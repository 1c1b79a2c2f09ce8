package com.belvirex.FruitSlots;

class PriceUpdateFailedRetryTask implements Runnable {

    final  InventoryCallback purchaseHelper;

    private final String message ;
    PriceUpdateFailedRetryTask( InventoryCallback purchaseHelper ,String message) {
        this.purchaseHelper = purchaseHelper;
        this.message = message;
    }

    @Override
    public void run() {
        // Same native call as the plain failure task; this class differs only in its name.
        LDJniHelper.updateAllLocalizedPriceFailed(this.message);
    }
}
