/*
 * Receives a purchase's result; the purchase is null on every failure.
 */
package com.belvirex.FruitSlots.billing;

public interface PurchaseFlowListener {
	void onPurchaseResult(IabResult result, Purchase purchase);
}
