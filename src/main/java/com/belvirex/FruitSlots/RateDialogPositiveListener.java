/*
 * Handles the later button by queuing a task on the GL thread that tells the native side the
 * player chose to rate later.
 */
package com.belvirex.FruitSlots;

import android.content.DialogInterface;

class RateDialogPositiveListener implements DialogInterface.OnClickListener {
    final RateDialogTask parentTask;

    RateDialogPositiveListener(RateDialogTask task) {
        parentTask = task;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        FruitSlots.getInstance().runOnGLThread(new RateLaterNotifyTask(this));
    }
}
