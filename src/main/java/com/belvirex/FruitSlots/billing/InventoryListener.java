/*
 * Receives a query's result and its inventory, delivered on the main thread.
 */
package com.belvirex.FruitSlots.billing;

public interface InventoryListener {
	void onInventoryResult(IabResult result, Inventory inv);
}
