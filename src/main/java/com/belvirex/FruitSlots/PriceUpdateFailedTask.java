package com.belvirex.FruitSlots;

class PriceUpdateFailedTask implements Runnable {

    final  InventoryCallback purchaseHelper;

    private final String productId ;
    PriceUpdateFailedTask( InventoryCallback purchaseHelper , String productId) {
        this.purchaseHelper = purchaseHelper;
        this.productId = productId;
    }

    @Override
    public void run() {
        // Reports a failed price lookup for this one product to the native side; the helper
        // reference is held but never read.
        LDJniHelper.updateAllLocalizedPriceFailed(this.productId);;
    }
}
