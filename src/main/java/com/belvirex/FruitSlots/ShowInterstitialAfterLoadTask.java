/*
 * Calls the FruitSlots interstitial show method with the boolean given to the constructor,
 * unchanged.
 */
package com.belvirex.FruitSlots;

class ShowInterstitialAfterLoadTask implements Runnable {
    private final boolean flag;

    ShowInterstitialAfterLoadTask(boolean afterLoad) {
        this.flag = afterLoad;
    }

    @Override
    public void run() {
        FruitSlots.getInstance().showInterstitial(flag);
    }
}
