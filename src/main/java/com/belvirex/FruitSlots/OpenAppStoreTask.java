/*
 * Opens a market page through FruitSlots, passing the caller's extra data string along unchanged.
 */
package com.belvirex.FruitSlots;

class OpenAppStoreTask implements Runnable {
    private final String extraData;

    OpenAppStoreTask(String data) {
        extraData = data;
    }

    @Override
    public void run() {
        FruitSlots.getInstance().openMarketPage(extraData);
    }
}
