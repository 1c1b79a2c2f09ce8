package com.belvirex.FruitSlots;

class PauseGameTask implements Runnable {
    @Override
    public void run() {
        // Despite the class name, this opens the more-apps page.
        FruitSlots.getInstance().openMoreApps();
    }
}
