package com.belvirex.FruitSlots.billing;

/**
 * Hears the end of the billing setup.
 */
public interface SetupFinishedListener {
	/**
	 * A failed result, as when no billing service can be bound, means setup did not complete.
	 */
	void onSetupFinished(IabResult result);
}
