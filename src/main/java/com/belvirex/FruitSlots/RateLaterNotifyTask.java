/*
 * Tells the native side that the later button was pressed; the positive dialog listener posts it
 * to the GL thread.
 */
package com.belvirex.FruitSlots;

class RateLaterNotifyTask implements Runnable {
    final RateDialogPositiveListener listener;

    RateLaterNotifyTask(RateDialogPositiveListener positiveListener) {
        listener = positiveListener;
    }

    @Override
    public void run() {
        LDJniHelper.didPressRateLaterButton();
    }
}
