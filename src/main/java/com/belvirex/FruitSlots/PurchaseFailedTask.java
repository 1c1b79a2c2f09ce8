/*
 * Carries the message and mapped reason code from PurchaseResultCallback. The product ID is read
 * from owner.owner.currentSku when the task runs on the GL thread, not when it is created.
 */
package com.belvirex.FruitSlots;

class PurchaseFailedTask implements Runnable {
    final PurchaseResultCallback owner;
    private final String message;
    private final int code;

    PurchaseFailedTask(final PurchaseResultCallback owner, final String message, final int code) {
        this.owner = owner;
        this.message = message;
        this.code = code;
    }

    public void run() {
        LDJniHelper.purchaseProductFailed(owner.owner.currentSku, this.message, this.code);
    }
}
