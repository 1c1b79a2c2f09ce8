package com.belvirex.FruitSlots;

class ShowSplashTask implements Runnable {
    @Override
    public void run() {
        // Despite the class name, this hides the banner.
        FruitSlots.getInstance().hideBanner();
    }
}
