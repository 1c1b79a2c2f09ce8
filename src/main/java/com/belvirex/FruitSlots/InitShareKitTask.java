package com.belvirex.FruitSlots;

class InitShareKitTask implements Runnable {

    @Override
    public void run() {
        // Hands the reward ad request to the dispatcher singleton.
        ActivityResultDispatcher.getInstance().showRewardAd();
    }
}
