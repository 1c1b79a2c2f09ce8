package com.belvirex.FruitSlots;

/**
 * Stateless; the game instance is looked up only when it runs.
 */
class CancelNotificationsTask implements Runnable {
    @Override
    public void run() {
        // Calls the game's empty cancel hook.
        FruitSlots.getInstance().cancelAllLocalNotifications();
    }
}
