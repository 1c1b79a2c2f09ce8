package com.belvirex.FruitSlots;

class ShowInterstitialAfterLoadTask implements Runnable {
    private final boolean flag;

    ShowInterstitialAfterLoadTask(boolean isReady) {
        this.flag = isReady;
    }

    @Override
    public void run() {
        // Passes the flag to showInterstitial.
        FruitSlots.getInstance().showInterstitial(flag);
    }
}
