package com.belvirex.FruitSlots;

class ToggleFeatureTask implements Runnable {
    @Override
    public void run() {
        FruitSlots game = FruitSlots.getInstance();
        // Calls the game's empty hook, whatever the class name says.
        game.onEmptyHook();
    }
}
