/*
 * Tells the native side that the rate button was pressed; the negative dialog listener posts it to
 * the GL thread.
 */
package com.belvirex.FruitSlots;

class RateNotifyTask implements Runnable {
    final RateDialogNegativeListener listener;

    RateNotifyTask(RateDialogNegativeListener negativeListener) {
        listener = negativeListener;
    }

    @Override
    public void run() {
        LDJniHelper.didPressRateButton();
    }
}
