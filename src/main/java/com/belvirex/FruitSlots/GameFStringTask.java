package com.belvirex.FruitSlots;

class GameFStringTask implements Runnable {
    private final String extraData;

    GameFStringTask(String data) {
        extraData = data;
    }

    @Override
    public void run() {
        // Opens the market page, using this value.
        FruitSlots.getInstance().openMarketPage(extraData);
    }
}
