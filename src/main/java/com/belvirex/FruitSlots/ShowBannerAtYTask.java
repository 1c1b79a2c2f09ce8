package com.belvirex.FruitSlots;

/**
 * Only a y is passed; showBanner decides everything else.
 */
class ShowBannerAtYTask implements Runnable {
    private final float y;

    ShowBannerAtYTask(float y) {
        this.y = y;
    }

    @Override
    public void run() {
        // Shows the banner at this y.
        FruitSlots.getInstance().showBanner(y);
    }
}
