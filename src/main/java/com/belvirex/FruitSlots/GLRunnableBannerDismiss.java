package com.belvirex.FruitSlots;

/**
 * Like the show task, run never touches the game it holds.
 */
class GLRunnableBannerDismiss implements Runnable {
    final FruitSlots game;

    GLRunnableBannerDismiss(FruitSlots gameInstance) {
        game = gameInstance;
    }

    @Override
    public void run() {
        // Tells the native side that the banner is about to hide.
        LDJniHelper.postWillDismissBannerAdNotification();
    }
}
