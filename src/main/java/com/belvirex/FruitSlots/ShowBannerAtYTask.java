package com.belvirex.FruitSlots;

class ShowBannerAtYTask implements Runnable {
    private final float height;

    ShowBannerAtYTask(float bannerHeight) {
        this.height = bannerHeight;
    }

    @Override
    public void run() {
        // Shows the banner using the given height.
        FruitSlots.getInstance().showBanner(height);
    }
}
