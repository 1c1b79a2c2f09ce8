package com.belvirex.FruitSlots;

class GLRunnableInterstitial implements Runnable {
    final FruitSlots game;

    GLRunnableInterstitial(FruitSlots gameInstance) {
        game = gameInstance;
    }

    @Override
    public void run() {
        // Despite the class name, this tells the native side that the banner is about to hide.
        LDJniHelper.postWillDismissBannerAdNotification();
    }
}
