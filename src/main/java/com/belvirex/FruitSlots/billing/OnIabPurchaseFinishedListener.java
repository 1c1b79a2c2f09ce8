package com.belvirex.FruitSlots.billing;

/**
 * Hears that one purchase was consumed, or not.
 */
public interface OnIabPurchaseFinishedListener {
	/**
	 * Called once per purchase; a failed result means that purchase was not consumed.
	 */
	void onIabPurchaseFinished(Purchase purchase, IabResult result);
}
