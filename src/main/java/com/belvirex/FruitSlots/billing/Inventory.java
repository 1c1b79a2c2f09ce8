package com.belvirex.FruitSlots.billing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What a query found: the queried SKUs that the store knows, with their localized prices, and
 * the owned purchases.
 */
public class Inventory {
	/**
	 * Linked so getSkus keeps the store's order; a queried SKU the store did not price is absent,
	 * and getPrice returns null for it.
	 */
	final Map<String, String> prices = new LinkedHashMap<String, String>();
	final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	/** The queried SKUs that the store gave a price for, in the store's order. */
	public List<String> getSkus() { return new ArrayList<String>(prices.keySet()); }
	public String getPrice(String sku) { return prices.get(sku); }
	/** The owned purchase of the SKU, or null. */
	public Purchase getPurchase(String sku) { return purchases.get(sku); }
}
