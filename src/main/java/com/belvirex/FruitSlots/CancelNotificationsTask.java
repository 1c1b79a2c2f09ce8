package com.belvirex.FruitSlots;

class CancelNotificationsTask implements Runnable {
    @Override
    public void run() {
        // Calls the game's empty callback.
        FruitSlots.getInstance().onEmptyCallback();
    }
}
