package com.belvirex.FruitSlots;

class IapSetProductsTask implements Runnable {
    private final String[] productIds;

    IapSetProductsTask(String[] ids) {
        productIds = ids;
    }

    @Override
    public void run() {
        // Queues a query for these ids rather than running it at once.
        GooglePlayBilling.getInstance().queueSkuQuery(productIds);
    }
}
