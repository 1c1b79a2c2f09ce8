package com.belvirex.FruitSlots.billing;

/**
 * Exception thrown when something went wrong with in-app billing.
 * An IabException has an associated BillingResult object representing the error.
 */
public class IabException extends Exception {
	BillingResult result;

	public IabException(int response, String message) {
		this(new BillingResult(response, message));
	}
	public IabException(int response, String message, Exception cause) {
		this(new BillingResult(response, message), cause);
	}
	public IabException(BillingResult r) {
		this(r, null);
	}
	public IabException(BillingResult r, Exception cause) {
		super(r.getMessage(), cause);
		result = r;
	}
	public BillingResult getResult() { return result; }
}
