package com.belvirex.FruitSlots;

class GameSTask implements Runnable {
    @Override
    public void run() {
        // Shows the default banner.
        FruitSlots.getInstance().showDefaultBanner();
    }
}
