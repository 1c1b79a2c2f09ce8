package com.belvirex.FruitSlots;

class PriceUpdateFailedTask implements Runnable {

    final  InventoryCallback purchaseHelper;

    private final String message ;
    PriceUpdateFailedTask( InventoryCallback purchaseHelper , String message) {
        this.purchaseHelper = purchaseHelper;
        this.message = message;
    }

    @Override
    public void run() {
        // Reports a failed price lookup with its message to the native side; the helper
        // reference is held but never read.
        LDJniHelper.updateAllLocalizedPriceFailed(this.message);
    }
}
