/*
 * Shows the stored message string as a toast through the FruitSlots instance.
 */
package com.belvirex.FruitSlots;

class ShowToastTask implements Runnable {
    private final String value;

    ShowToastTask(String message) {
        value = message;
    }

    @Override
    public void run() {
        FruitSlots.getInstance().showToast(value);
    }
}
