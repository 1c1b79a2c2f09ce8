package com.belvirex.FruitSlots;

class LoadGameTask implements Runnable {
    @Override
    public void run() {
        // Despite the class name, this initialises the ad kit.
        FruitSlots.getInstance().initAdKit();
    }
}
