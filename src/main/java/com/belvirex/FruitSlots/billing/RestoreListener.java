package com.belvirex.FruitSlots.billing;

/**
 * Hears the end of the billing setup.
 */
public interface RestoreListener {
	void onRestoreResult(IabResult result);
}
