/*
 * Records the billing setup outcome on the owner. On failure it clears setupDone and, only if SKUs
 * were waiting for prices, drops them and reports the message on the GL thread. On success it
 * leaves the rest to SetupDoneTask on the UI thread.
 */
package com.belvirex.FruitSlots;

import com.belvirex.FruitSlots.billing.IabResult;
import com.belvirex.FruitSlots.billing.SetupFinishedListener;

class SetupFinishedCallback implements SetupFinishedListener {
    final GooglePlayBilling owner;

    SetupFinishedCallback(GooglePlayBilling owner) {
        this.owner = owner;
    }

    @Override
    public void onSetupFinished(IabResult result) {
        owner.setupInProgress = false;
        if (!result.isSuccess()) {
            owner.setupDone = false;
            if (owner.pendingSkus != null) {
                owner.pendingSkus = null;
                final String message = result.getMessage();
                FruitSlots.getInstance().runOnGLThread(new PriceFailedTask(this, message));
            }
        } else {
            // setupDone is set inside SetupDoneTask on the UI thread, where pendingSkus is also
            // consumed, not here.
            FruitSlots.getInstance().runOnUiThread(new SetupDoneTask(this));
        }
    }
}
