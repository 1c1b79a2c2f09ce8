package com.belvirex.FruitSlots;

/**
 * The coordinates are captured at construction and passed on unchanged.
 */
class ShowBannerAtTask implements Runnable {
    private final float x;
    private final float y;

    ShowBannerAtTask(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        // Shows the banner at this x and y.
        FruitSlots.getInstance().showBannerAt(x, y);
    }
}
