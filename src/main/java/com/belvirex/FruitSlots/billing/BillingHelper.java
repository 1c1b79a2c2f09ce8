/*
 * Runs an in-app billing session against the Play store's billing service, bound over AIDL.
 * startSetup must succeed first, because every service call goes through service(), which throws
 * while no connection is up. A purchase stores its request code and listener so that
 * handleActivityResult can answer it exactly once. Queries and consumptions answer their listeners
 * through a main-looper handler. dispose unbinds and clears the session, and startSetup calls it
 * before binding again.
 */
package com.belvirex.FruitSlots.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Talks to the Play billing service (API 3, in-app items). Service calls run on the caller's
 * thread; queries and consumptions answer later on the UI thread, a purchase in
 * handleActivityResult.
 */
public class BillingHelper {
	/**
	 * Billing API level passed on every service call.
	 */
	static final int API_VERSION = 3;
	static final String ITEM_TYPE = "inapp";
	/**
	 * Also used here as the result code when binding or setup fails, alongside the codes the
	 * service itself returns.
	 */
	static final int BILLING_UNAVAILABLE = 3;
	/**
	 * The helper's own codes are negative, so they never match the service's non-negative response
	 * codes.
	 */
	static final int BAD_RESPONSE = -1002;
	static final int USER_CANCELLED = -1005;
	static final int UNKNOWN_PURCHASE_RESPONSE = -1006;

	final Context context;
	/**
	 * Listener answers posted here run on the main thread, whatever thread called in.
	 */
	final Handler uiThread = new Handler(Looper.getMainLooper());
	IInAppBillingService service = null;
	ServiceConnection connection = null;
	/**
	 * Request code of the pending purchase screen, compared in handleActivityResult; it is 0 until
	 * a purchase starts.
	 */
	int purchaseRequestCode = 0;
	/**
	 * Non-null only while a purchase screen is pending; it is cleared when the answer arrives and
	 * by dispose.
	 */
	PurchaseFlowListener purchaseListener = null;

	/**
	 * The key is the one the Play service signs purchase data with; purchases are checked by
	 * their developer payload, not by signature.
	 */
	public BillingHelper(Context context, String base64Key) {
		// The application context is kept, so bind and unbind use the same context whichever
		// activity created the helper.
		this.context = context.getApplicationContext();
	}

	/** A setup after a failed one lets go of the earlier connection first. */
	public void startSetup(final SetupFinishedListener listener) {
		// Unbinds any earlier connection, so repeated setups never leave two bindings.
		dispose();
		connection = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder binder) {
				service = IInAppBillingService.Stub.asInterface(binder);
				// asInterface can yield null, which is reported the same way as an unbindable
				// service.
				if (service == null) {
					listener.onSetupFinished(new IabResult(BILLING_UNAVAILABLE, "Billing service unavailable on device."));
					return;
				}
				try {
					// Setup succeeds only when the service supports in-app items at API 3; any
					// non-zero code is passed through as the result.
					int response = service.isBillingSupported(API_VERSION, context.getPackageName(), ITEM_TYPE);
					listener.onSetupFinished(new IabResult(response, response == 0 ? "Setup successful." : "Billing is not supported."));
				} catch (Exception e) {
					listener.onSetupFinished(new IabResult(BILLING_UNAVAILABLE, "Billing service failed: " + e));
				}
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				// While the connection is down, later calls throw from service().
				service = null;
			}
		};
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		intent.setPackage("com.android.vending");
		// A refused bind brings no callback, so the listener is answered here, and the connection
		// is dropped so that dispose will not unbind it.
		if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
			connection = null;
			listener.onSetupFinished(new IabResult(BILLING_UNAVAILABLE, "Billing service unavailable on device."));
		}
	}

	public void dispose() {
		if (connection != null) {
			// Unbinds only a connection this helper bound.
			context.unbindService(connection);
		}
		connection = null;
		service = null;
		purchaseListener = null;
	}

	IInAppBillingService service() {
		if (service == null) {
			// Every service call passes through this check, so calls made before setup or after
			// dispose fail at once.
			throw new IllegalStateException("Billing is not set up.");
		}
		return service;
	}

	/** Owned purchases always; prices of the given SKUs too when details is true. */
	public void queryInventoryAsync(boolean details, List<String> skus, final InventoryListener listener) throws Exception {
		final Inventory inv = new Inventory();
		IabResult result = new IabResult(0, "Inventory refresh successful.");
		Bundle owned = service().getPurchases(API_VERSION, context.getPackageName(), ITEM_TYPE, null);
		int response = owned.getInt("RESPONSE_CODE");
		if (response != 0) {
			result = new IabResult(response, "Error refreshing inventory (querying owned items).");
		} else {
			// Purchases are keyed by SKU, so a later entry with the same SKU replaces an earlier
			// one in the map.
			for (String data : owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST")) {
				Purchase purchase = new Purchase(data);
				inv.purchases.put(purchase.getSku(), purchase);
			}
			// Prices are asked for only when the owned-items query returned 0; a failure there
			// skips the price query.
			if (details) {
				Bundle query = new Bundle();
				// Copied into an ArrayList because putStringArrayList accepts only that type.
				query.putStringArrayList("ITEM_ID_LIST", new ArrayList<String>(skus));
				Bundle answer = service().getSkuDetails(API_VERSION, context.getPackageName(), ITEM_TYPE, query);
				response = answer.getInt("RESPONSE_CODE");
				if (response != 0) {
					result = new IabResult(response, "Error refreshing inventory (querying prices of items).");
				} else {
					for (String detail : answer.getStringArrayList("DETAILS_LIST")) {
						JSONObject json = new JSONObject(detail);
						// Only productId and price are kept; a detail missing either field throws
						// JSONException out of the method.
						inv.prices.put(json.getString("productId"), json.getString("price"));
					}
				}
			}
		}
		// Copied into a final local so the posted runnable can read it.
		final IabResult answered = result;
		// The answer is posted even on failure, with whatever the inventory held by then, e.g.
		// owned items but no prices when only the price query failed.
		uiThread.post(new Runnable() {
			public void run() { listener.onInventoryResult(answered, inv); }
		});
	}

	/** Starts the store's purchase screen; the answer comes through handleActivityResult. */
	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseFlowListener listener, String payload) throws Exception {
		Bundle buy = service().getBuyIntent(API_VERSION, context.getPackageName(), sku, ITEM_TYPE, payload);
		int response = buy.getInt("RESPONSE_CODE");
		// A refused buy intent is answered at once on the calling thread, with no purchase and no
		// pending state.
		if (response != 0) {
			listener.onPurchaseResult(new IabResult(response, "Unable to buy item."), null);
			return;
		}
		// Remembered so that only the matching activity result is taken as this purchase's answer.
		purchaseRequestCode = requestCode;
		purchaseListener = listener;
		PendingIntent screen = buy.getParcelable("BUY_INTENT");
		activity.startIntentSenderForResult(screen.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
	}

	/** Takes the result of its own purchase screen only, and answers the flow's listener. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// A different request code, or no pending purchase, leaves the result for other handlers.
		if (requestCode != purchaseRequestCode || purchaseListener == null) {
			return false;
		}
		PurchaseFlowListener listener = purchaseListener;
		// Cleared before answering, so a repeated result is not delivered twice.
		purchaseListener = null;
		// Missing data counts as response 0, so RESULT_OK with no data reaches the parse step, and
		// the resulting exception is answered as BAD_RESPONSE.
		int response = data == null ? 0 : data.getIntExtra("RESPONSE_CODE", 0);
		if (resultCode == Activity.RESULT_OK && response == 0) {
			try {
				// Parses the returned purchase JSON; any failure here becomes BAD_RESPONSE with no
				// purchase.
				listener.onPurchaseResult(new IabResult(0, "Success."), new Purchase(data.getStringExtra("INAPP_PURCHASE_DATA")));
			} catch (Exception e) {
				listener.onPurchaseResult(new IabResult(BAD_RESPONSE, "Failed to parse purchase data."), null);
			}
		} else if (resultCode == Activity.RESULT_OK) {
			// RESULT_OK with a non-zero response passes the service's code through.
			listener.onPurchaseResult(new IabResult(response, "Problem purchasing item."), null);
		} else if (resultCode == Activity.RESULT_CANCELED) {
			// A cancel from the purchase screen is reported under the helper's own code.
			listener.onPurchaseResult(new IabResult(USER_CANCELLED, "User canceled."), null);
		} else {
			listener.onPurchaseResult(new IabResult(UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response."), null);
		}
		return true;
	}

	IabResult consume(Purchase purchase) {
		try {
			// Consumes by the purchase token; a non-zero response is returned as the result, not
			// thrown.
			int response = service().consumePurchase(API_VERSION, context.getPackageName(), purchase.token);
			return new IabResult(response, (response == 0 ? "Consumed " : "Error consuming ") + purchase.getSku() + ".");
		} catch (Exception e) {
			// Any exception, including service() not being set up, becomes BAD_RESPONSE instead of
			// escaping.
			return new IabResult(BAD_RESPONSE, "Error consuming " + purchase.getSku() + ": " + e);
		}
	}

	public void consumeAsync(final Purchase purchase, final OnIabPurchaseFinishedListener listener) {
		// The service call finishes here, on the caller's thread, before anything is posted.
		final IabResult result = consume(purchase);
		uiThread.post(new Runnable() {
			public void run() { listener.onIabPurchaseFinished(purchase, result); }
		});
	}

	/** Consumes each purchase and answers with the purchases and their results. */
	public void consumeAsync(final List<Purchase> purchases, final OnConsumeFinishedListener listener) {
		// results is filled in the same order as purchases, so results.get(i) belongs to
		// purchases.get(i); an empty list answers with two empty lists.
		final List<IabResult> results = new ArrayList<IabResult>();
		for (Purchase purchase : purchases) {
			results.add(consume(purchase));
		}
		uiThread.post(new Runnable() {
			public void run() { listener.onConsumeFinished(purchases, results); }
		});
	}
}
