package com.belvirex.FruitSlots.billing;

/**
 * IabResult under the name that the consume listener and IabException use; the helper answers
 * with this type, so each name is served.
 */
public class BillingResult extends IabResult {
	public BillingResult(int response, String message) {
		super(response, message);
	}
}
