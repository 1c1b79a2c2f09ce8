package com.belvirex.FruitSlots;

class GameNTask implements Runnable {
    @Override
    public void run() {
        // Calls the game's empty callback.
        FruitSlots.getInstance().onEmptyCallback();
    }
}
