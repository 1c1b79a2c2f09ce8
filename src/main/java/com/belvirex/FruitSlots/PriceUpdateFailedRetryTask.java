package com.belvirex.FruitSlots;

class PriceUpdateFailedRetryTask implements Runnable {

    final  InventoryCallback purchaseHelper;

    private final String productId ;
    PriceUpdateFailedRetryTask( InventoryCallback purchaseHelper ,String productId) {
        this.purchaseHelper = purchaseHelper;
        this.productId = productId;
    }

    @Override
    public void run() {
        // Same native call as the plain failure task; this class differs only in its name.
        LDJniHelper.updateAllLocalizedPriceFailed(this.productId);;
    }
}
