package com.belvirex.FruitSlots;

class GameRTask implements Runnable {
    @Override
    public void run() {
        // Shows the in-house ad.
        FruitSlots.getInstance().showInHouseAd();
    }
}
