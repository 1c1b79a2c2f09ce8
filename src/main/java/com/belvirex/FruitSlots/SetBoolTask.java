package com.belvirex.FruitSlots;

class SetBoolTask implements Runnable {
    private final boolean flag;

    SetBoolTask(boolean isReady) {
        this.flag = isReady;
    }

    @Override
    public void run() {
        // Passes the flag to showInterstitial.
        FruitSlots.getInstance().showInterstitial(flag);
    }
}
