package com.belvirex.FruitSlots;

/**
 * Stateless; the game instance is looked up only when it runs.
 */
class GameExitTask implements Runnable {
    @Override
    public void run() {
        // Calls the game's empty exit hook.
        FruitSlots.getInstance().gameExit();
    }
}
