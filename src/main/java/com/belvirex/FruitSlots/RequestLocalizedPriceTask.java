/*
 * Queues a SKU details query for the given product ids on the GooglePlayBilling singleton.
 */
package com.belvirex.FruitSlots;

class RequestLocalizedPriceTask implements Runnable {
    private final String[] productIds;

    RequestLocalizedPriceTask(String[] ids) {
        productIds = ids;
    }

    @Override
    public void run() {
        GooglePlayBilling.getInstance().queueSkuQuery(productIds);
    }
}
