/*
 * Opens the progress display with the given text; the dismiss-waiting-screen task closes it.
 */
package com.belvirex.FruitSlots;

class ShowWaitingScreenTask implements Runnable {
    private final String value;

    ShowWaitingScreenTask(String progressValue) {
        value = progressValue;
    }

    @Override
    public void run() {
        FruitSlots.getInstance().showProgress(value);
    }
}
