package com.belvirex.FruitSlots;

/**
 * The native notification is static, so run never touches game.
 */
class GLRunnableBanner implements Runnable {
    final FruitSlots game;

    GLRunnableBanner(FruitSlots gameInstance) {
        game = gameInstance;
    }

    @Override
    public void run() {
        // Tells the native side that the banner is about to show.
        LDJniHelper.postWillShowBannerAdNotification();
    }
}
