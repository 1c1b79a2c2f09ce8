package com.belvirex.FruitSlots;

/**
 * Runnable that does nothing; running it has no effect.
 */
class NoOpTaskC implements Runnable {
    @Override
    public void run() {
        // NoOp
    }
}
