package com.belvirex.FruitSlots;

class SetScreenSizeTask implements Runnable {
    private final float width;
    private final float height;

    SetScreenSizeTask(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // Despite the class name, the two floats position a banner.
        FruitSlots.getInstance().showBannerAt(width, height);
    }
}
