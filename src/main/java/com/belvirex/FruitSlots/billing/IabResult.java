package com.belvirex.FruitSlots.billing;

/**
 * The outcome of a billing operation: the Play billing service's response code, 0 being success
 * and the helper's own errors negative, with a message.
 */
public class IabResult {
	int response;
	String message;

	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}
	public int getResponse() { return response; }
	public String getMessage() { return message; }
	/**
	 * Only response 0 counts as success; every other code, positive from the service or negative
	 * from the helper, is a failure.
	 */
	public boolean isSuccess() { return response == 0; }
	public boolean isFailure() { return !isSuccess(); }
}
