package com.belvirex.FruitSlots.billing;

import java.util.List;

/**
 * Hears the consumption of several purchases, with one result each, paired by index.
 */
public interface OnConsumeFinishedListener {
	/**
	 * Read the two lists together by index, never one without the other.
	 */
	void onConsumeFinished(List<Purchase> purchases, List<IabResult> results);
}
