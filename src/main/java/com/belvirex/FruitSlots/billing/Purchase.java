package com.belvirex.FruitSlots.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An owned item: its receipt is the purchase data as the store returned it, and its developer
 * payload is what the store echoed back.
 */
public class Purchase {
	final String receipt;
	final String sku;
	final String token;
	final String developerPayload;

	/**
	 * Throws JSONException when the data is not a JSON object; optString turns a missing field
	 * into the empty string, not null.
	 */
	Purchase(String purchaseData) throws JSONException {
		JSONObject json = new JSONObject(purchaseData);
		// Kept exactly as given so the receipt matches the data the store returned.
		receipt = purchaseData;
		sku = json.optString("productId");
		token = json.optString("purchaseToken");
		developerPayload = json.optString("developerPayload");
	}
	public String getSku() { return sku; }
	public String getReceipt() { return receipt; }
	public String getDeveloperPayload() { return developerPayload; }
}
