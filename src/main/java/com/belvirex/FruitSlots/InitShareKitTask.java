package com.belvirex.FruitSlots;

/**
 * Must run before any share, or share throws IllegalStateException.
 */
class InitShareKitTask implements Runnable {

    @Override
    public void run() {
        // Readies the share kit for the running activity.
        ActivityResultDispatcher.getInstance().initShareKit();
    }
}
