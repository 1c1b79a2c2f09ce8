/*
 * Reports an exception raised during purchase handling to native code with reason 13. It uses the
 * billing object's currentSku as it stands when the task runs.
 */
package com.belvirex.FruitSlots;

class PurchaseErrorTask implements Runnable {
    final PurchaseResultCallback owner;
    private final String message;

    PurchaseErrorTask(final PurchaseResultCallback owner, final String message) {
        this.owner = owner;
        this.message = message;
    }

    public void run() {
        LDJniHelper.purchaseProductFailed(owner.owner.currentSku, this.message, 13);
    }
}
