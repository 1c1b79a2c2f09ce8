package com.belvirex.FruitSlots.billing;

/**
 * PurchaseFlowListener under the name that its implementation uses.
 */
public interface PurchaseResultListener extends PurchaseFlowListener {
}
