package com.belvirex.FruitSlots;

/**
 * The message is captured at construction and handed unchanged to native code.
 */
class PriceUpdateErrorTask implements Runnable {

    final  InventoryCallback purchaseHelper;

    private final String message ;
    PriceUpdateErrorTask( InventoryCallback purchaseHelper ,String message) {
        this.purchaseHelper = purchaseHelper;
        this.message = message;
    }

    @Override
    public void run() {
        // Same native call as the plain failure task, for a query that threw.
        LDJniHelper.updateAllLocalizedPriceFailed(this.message);
    }
}
