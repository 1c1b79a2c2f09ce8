package com.belvirex.FruitSlots;

class GLRunnableReload implements Runnable {
    final FruitSlots game;

    GLRunnableReload(FruitSlots gameInstance) {
        game = gameInstance;
    }

    @Override
    public void run() {
        // Tells the native side that the banner is about to show.
        LDJniHelper.postWillShowBannerAdNotification();
    }
}
