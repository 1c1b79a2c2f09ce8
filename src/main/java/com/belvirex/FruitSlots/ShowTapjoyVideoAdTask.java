/*
 * Holds no state and calls nothing, so running it leaves everything unchanged.
 */
package com.belvirex.FruitSlots;

class ShowTapjoyVideoAdTask implements Runnable {
    @Override
    public void run() {
        // NoOp
    }
}
