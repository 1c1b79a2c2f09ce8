/*
 * Handles the rate button: it first queues the rate notification on the GL thread, then opens the
 * rating URL through the native helper on the thread that received the click.
 */
package com.belvirex.FruitSlots;

import android.content.DialogInterface;

class RateDialogNegativeListener implements DialogInterface.OnClickListener {
    final RateDialogTask parentTask;

    RateDialogNegativeListener(RateDialogTask task) {
        parentTask = task;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        FruitSlots.getInstance().runOnGLThread(new RateNotifyTask(this));
        LDJniHelper.openRateUrl();
    }
}
