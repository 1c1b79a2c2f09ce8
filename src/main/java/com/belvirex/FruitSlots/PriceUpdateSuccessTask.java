/*
 * Hands the native side the product ids and their localized prices as two arrays matched by index;
 * they are passed as given, with no copying or length checks.
 */
package com.belvirex.FruitSlots;

class PriceUpdateSuccessTask implements Runnable {

    final  InventoryCallback purchaseHelper;
    private final String[] productIds;
    private final String[] prices;


    PriceUpdateSuccessTask( InventoryCallback purchaseHelper , String[] productIds, String[] prices) {
        this.purchaseHelper = purchaseHelper;
        this.productIds = productIds;
        this.prices = prices;
    }

    @Override
    public void run() {
        LDJniHelper.didUpdateAllLocalizedPrice(productIds, prices);
    }
}
