package com.belvirex.FruitSlots;

class GameExitTask implements Runnable {
    @Override
    public void run() {
        FruitSlots game = FruitSlots.getInstance();
        // Calls the game's empty exit hook.
        game.onEmptyHook();
    }
}
