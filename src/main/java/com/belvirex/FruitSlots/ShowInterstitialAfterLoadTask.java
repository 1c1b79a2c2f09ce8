package com.belvirex.FruitSlots;

class ShowInterstitialAfterLoadTask implements Runnable {
    private final boolean afterLoad;

    ShowInterstitialAfterLoadTask(boolean afterLoad) {
        this.afterLoad = afterLoad;
    }

    @Override
    public void run() {
        // Passes the flag to showInterstitial.
        FruitSlots.getInstance().showInterstitial(afterLoad);
    }
}
