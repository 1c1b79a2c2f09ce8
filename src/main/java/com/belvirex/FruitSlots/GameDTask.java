package com.belvirex.FruitSlots;

class GameDTask implements Runnable {
    @Override
    public void run() {
        // Starts the update check.
        FruitSlots.getInstance().checkUmengUpdate();
    }
}
