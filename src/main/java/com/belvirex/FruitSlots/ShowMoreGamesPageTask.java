package com.belvirex.FruitSlots;

/**
 * Stateless; the game instance is looked up only when it runs.
 */
class ShowMoreGamesPageTask implements Runnable {
    @Override
    public void run() {
        // Opens the more-apps page.
        FruitSlots.getInstance().openMoreApps();
    }
}
