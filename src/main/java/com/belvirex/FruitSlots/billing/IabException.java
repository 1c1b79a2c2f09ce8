package com.belvirex.FruitSlots.billing;

/**
 * Exception thrown when something went wrong with in-app billing.
 * An IabException has an associated IabResult object representing the error.
 */
public class IabException extends Exception {
	/**
	 * Every constructor leads to the last one, so the result is always set and the exception
	 * message comes from it.
	 */
	IabResult result;

	public IabException(int response, String message) {
		this(new IabResult(response, message));
	}
	public IabException(int response, String message, Exception cause) {
		this(new IabResult(response, message), cause);
	}
	/**
	 * r must be non-null, because its message is read.
	 */
	public IabException(IabResult r) {
		this(r, null);
	}
	public IabException(IabResult r, Exception cause) {
		super(r.getMessage(), cause);
		result = r;
	}
	public IabResult getResult() { return result; }
}
