/*
 * Runs on the UI thread after successful billing setup. It marks setup as done and queues the
 * price query for any SKUs that were waiting.
 */
package com.belvirex.FruitSlots;

class SetupDoneTask implements Runnable {
    final SetupFinishedCallback owner;

    SetupDoneTask(final SetupFinishedCallback owner) {
        this.owner = owner;
    }

    public void run() {
        owner.owner.setupDone = true;
        if (owner.owner.pendingSkus != null) {
            // pendingSkus is cleared after queuing, so the same SKUs are not queued twice.
            owner.owner.queueSkuQuery(owner.owner.pendingSkus);
            owner.owner.pendingSkus = null;
        }
    }
}
