package com.belvirex.FruitSlots;

class GameFloatTask implements Runnable {
    private final float height;

    GameFloatTask(float bannerHeight) {
        this.height = bannerHeight;
    }

    @Override
    public void run() {
        // Shows the banner using the given height.
        FruitSlots.getInstance().showBanner(height);
    }
}
