package com.belvirex.FruitSlots;

class GameEventTask implements Runnable {
    @Override
    public void run() {
        // Dismisses the progress indicator.
        FruitSlots.getInstance().dismissProgress();
    }
}
