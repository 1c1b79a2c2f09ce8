package com.belvirex.FruitSlots;

class ShowBannerAtTask implements Runnable {
    private final float width;
    private final float height;

    ShowBannerAtTask(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // Shows the banner at this x and y.
        FruitSlots.getInstance().showBannerAt(width, height);
    }
}
