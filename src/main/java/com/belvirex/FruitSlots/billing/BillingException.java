/*
 * Checked billing exception with an optional message string.
 */
package com.belvirex.FruitSlots.billing;

public class BillingException extends Exception {	
	public BillingException() { super(); }
	public BillingException(String paramString) { super(paramString); }
}
