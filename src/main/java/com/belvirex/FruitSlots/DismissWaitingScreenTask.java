/*
 * Closes the progress display that the show-waiting-screen task opens.
 */
package com.belvirex.FruitSlots;

class DismissWaitingScreenTask implements Runnable {
    @Override
    public void run() {
        FruitSlots.getInstance().dismissProgress();
    }
}
