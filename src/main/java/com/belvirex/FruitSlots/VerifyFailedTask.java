/*
 * Reports a failed payload verification with reason 4, using owner's currentSku at run time.
 */
package com.belvirex.FruitSlots;

class VerifyFailedTask implements Runnable {
    final PurchaseResultCallback owner;

    VerifyFailedTask(final PurchaseResultCallback owner) {
        this.owner = owner;
    }

    public void run() {
        LDJniHelper.purchaseProductFailed(owner.owner.currentSku, "Verfiy purchase failed!", 4);
    }
}
