/*
 * Singleton that drives Google Play in-app billing for the game: it starts the billing helper's
 * setup, launches purchases, and queries SKU prices in batches. Setup state lives in
 * setupInProgress and setupDone, and launchPurchaseFlow and queueSkuQuery both trigger startSetup
 * when setup has not finished. A price request made before setup completes is parked in
 * pendingSkus and replayed by startSetup once setupDone is true. Outcomes go back through tasks
 * posted with runOnGLThread, and user-facing alerts are shown only when
 * LDJniHelper.isIAPUseSystemUI() is true.
 */
package com.belvirex.FruitSlots;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class GooglePlayBilling {	
	
	static GooglePlayBilling instance = null;

	/**
	 * Created lazily on first call, and then the same object is returned every time.
	 */
	public static GooglePlayBilling getInstance()
	{
		if(instance == null)
			instance = new GooglePlayBilling();
		return instance;
	}
	
	/**
	 * Returns false when no instance exists yet, so activity results are never passed to a helper
	 * that was not created.
	 */
	public static boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		if(instance == null)
			return false;
		else
			return instance.handleResult(requestCode, resultCode, data);
	}
	
	/**
	 * The instance is kept, but its helper and flags are cleared, so the next purchase or query
	 * has to run setup again.
	 */
	public static void dispose()
	{
		if(instance != null)
		{
			instance.reset();
		}
	}
	
    com.belvirex.FruitSlots.billing.BillingHelper helper = null;
    boolean setupInProgress = false;
    boolean setupDone = false;
    /**
     * SKUs asked for before setup finished, held until startSetup can run the query.
     */
    String[] pendingSkus = null;
    /**
     * Set while one purchase flow is open, so a second launch is ignored until
     * PurchaseFinishedListener clears it.
     */
    boolean purchasing = false;
    String currentSku = null;
    /**
     * Non-null while a price query is running; queueSkuQuery starts a new query only while this is
     * null.
     */
    List<String> skuQueue = null;
    /**
     * Cleared together with prices whenever a new SKU query begins.
     */
    List<String> pricedSkus = new ArrayList<String>();
    List<String> prices = new ArrayList<String>();

    com.belvirex.FruitSlots.billing.OnIabPurchaseFinishedListener purchaseFinishedListener = new PurchaseFinishedListener(this);
 
    com.belvirex.FruitSlots.billing.OnConsumeFinishedListener consumeFinishedListener = new ConsumeFinishedCallback(this);
    
    com.belvirex.FruitSlots.billing.PurchaseFlowListener purchaseFlowListener = new PurchaseResultCallback(this);

    
    /**
     * Any exception from the helper is reported as an unhandled result rather than passed to the
     * caller.
     */
    private boolean handleResult(int requestCode, int resultCode, Intent data)
    {
		boolean handled = false;
        if (helper != null) 
        {
            try 
            {
                handled = helper.handleActivityResult(requestCode, resultCode, data);
            } 
            catch (Exception e) 
            {
                handled = false;
            }
        }
        return handled;
    }
    
    /**
     * skuQueue, pendingSkus and the price lists are left as they are; only the helper and the
     * setup and purchase flags are cleared.
     */
    private void reset()
    {
        if (helper != null) 
            helper.dispose();
        helper = null;
        purchasing = false;
        currentSku = null;
        setupInProgress = false;
        setupDone = false;
    }

    /**
     * Removes up to 20 SKUs from the front of the queue. For 45 queued SKUs, successive calls
     * return 20, 20, then 5, and the last call leaves the queue empty but not null. A null or
     * empty queue gives an empty list.
     */
    final List<String> takeSkuBatch()
    {
    	final int kSkuBatchSize = 20;
        List<String> skus = new ArrayList<String>();
        if (skuQueue != null && skuQueue.size() > 0) 
        {
            if (skuQueue.size() > kSkuBatchSize) {
                for (int i = 0; i < kSkuBatchSize; i++) {
                    skus.add(skuQueue.get(0));
                    skuQueue.remove(0);
                }
            }
            else {
                skus.addAll(skuQueue);
                skuQueue.clear();
            }
        }
        return skus;
    }

    public void launchPurchaseFlow(final String sku) 
    {
        // A purchase attempted before setup is done always fails at once; if setup has not started
        // yet, it is started first so that a later attempt can succeed.
        if (!setupDone) 
        {
            if (setupInProgress)
            {
            	// When the language code is 2, the Chinese strings are used; otherwise the English
            	// ones.
            	boolean isZh = LDJniHelper.getCurrentLanguage() == 2;
            	final String msg = isZh ? "Google Play 商店付费服务正在启动中，请稍候再试。" 
            			: "Google Play In-App billing Service is starting, please try later.";
            	
            	if(LDJniHelper.isIAPUseSystemUI())
            		FruitSlots.getInstance().showAlert(isZh ? "无法购买" : "Can't make purchases", msg, isZh ? "确定" : "OK");
            	
            	FruitSlots.getInstance().runOnGLThread(new IapPurchaseFailedTask(this, sku, msg));
            }
            else
            {
            	startSetup();
            	
            	boolean isZh = LDJniHelper.getCurrentLanguage() == 2;
            	final String msg = isZh ? "Google Play 商店付费服务连接失败，我们正在尝试启动服务，请稍候重试。" 
            			: "There was a problem connecting to the Google Play In-App Billing Service. We are trying to connect, please try later!";

	            if(LDJniHelper.isIAPUseSystemUI())
	            	FruitSlots.getInstance().showAlert(isZh ? "无法购买" : "Can't make purchases", msg, isZh ? "确定" : "OK");
                	
            	FruitSlots.getInstance().runOnGLThread(new PurchaseFailed7Task(this, sku, msg));
            }
        } else {
            try {
                // If a purchase is already open, the call does nothing: no progress, no alert, no
                // failure task.
                if (!purchasing) 
                {
                    purchasing = true;
                    currentSku = sku;

                    boolean isZh = LDJniHelper.getCurrentLanguage() == 2;
                    FruitSlots.getInstance().showProgress(isZh ? "购买中..." : "Purchasing...");
                    
                    // The pay secret key is passed here, and verifyPayload later compares a
                    // purchase's developer payload against the same key.
                    helper.launchPurchaseFlow(FruitSlots.getInstance(), sku, 10010, purchaseFlowListener, LDJniHelper.getGooglePlayIABPaySecretKey());
                }
            } catch (Exception e) 
            {
                // The purchasing flag is cleared and the progress shown above is dismissed, so the
                // user can try again.
                purchasing = false;
                FruitSlots.getInstance().dismissProgress();

            	if(LDJniHelper.isIAPUseSystemUI())
            	{
            		boolean isZh = LDJniHelper.getCurrentLanguage() == 2;
            		FruitSlots.getInstance().showAlert(isZh ? "购买失败" : "Can't make purchases", 
                			(isZh ? "请稍后再试！" : "Please try later! ") + e.getLocalizedMessage(), 
                			isZh ? "确定" : "OK");
            	}
                
                final String msg = e.getLocalizedMessage();
                FruitSlots.getInstance().runOnGLThread(new PurchaseFailed3Task(this, sku, msg));
            }
        }
    }

    public void queryInventory(List<String> skuList)
    {
        InventoryCallback inventoryCallback = new InventoryCallback(this);
        try {
            if (helper != null) 
            {
                // Without a helper nothing is queried and no callback is posted.
                helper.queryInventoryAsync(true, skuList, inventoryCallback);
            }
        } catch (Exception e) {
            // On failure, the next batch is tried if SKUs are still queued; only when none are
            // left is a price-update failure reported and the queue released.
            if (skuQueue == null || skuQueue.size() == 0) 
            {
                skuQueue = null;
                
                final String msg = e.getMessage();
                skuQueue = null;
                FruitSlots.getInstance().runOnGLThread(new IapPriceUpdateFailedTask(this, msg));
            } else {
                List<String> newList = takeSkuBatch();
                queryInventory(newList);
            }
        }
    }

    public void queueSkuQuery(String[] skuList) 
    {
        try {
            // A missing helper means setup must run again, even if the flags say it finished.
            if (helper == null) 
            {
                setupInProgress = false;
                setupDone = false;
            }

            if (setupInProgress)
            {
                pendingSkus = skuList;
            } 
            else if (!setupDone) 
            {
                pendingSkus = skuList;
                startSetup();
            } 
            else 
            {
                // Once the queue exists, a second request made while it is in use is dropped.
                if (skuQueue == null) 
                {
                    pricedSkus.clear();
                    prices.clear();

                    skuQueue = new ArrayList<String>();

                    for (int i = 0; i < skuList.length; i++) 
                    {
                        skuQueue.add(skuList[i]);
                    }
                    List<String> newList = takeSkuBatch();
                    queryInventory(newList);
                }
            }
        } catch (Exception e) {
            final String msg = e.getMessage();
            skuQueue = null;
            FruitSlots.getInstance().runOnGLThread(new PriceFailedTask3(this, msg));
        }
    }
    public boolean verifyPayload(com.belvirex.FruitSlots.billing.Purchase itemInfo) 
    {
        try {
        	String key = LDJniHelper.getGooglePlayIABPaySecretKey();
            // A purchase that is null or has a null payload gives false, the latter through the
            // caught NullPointerException.
            return (itemInfo != null && itemInfo.getDeveloperPayload().equals(key));
        } catch (Exception e) {
            return false;
        }
    }
    public void startSetup() 
    {
        if (setupInProgress)
        {
            // Setup is already running.
        } 
        else
        {
            // When setup has already finished, calling this only replays any parked SKU query.
            if (setupDone) {
                if (pendingSkus != null) {
                    queueSkuQuery(pendingSkus);
                    pendingSkus = null;
                }
            } else {
                try {
                    setupInProgress = true;
                    if (helper == null) 
                    {
                    	String key = LDJniHelper.getGooglePlayIABBase64Key();
                        // The helper is built only once and reused if setup is retried.
                        helper = new com.belvirex.FruitSlots.billing.BillingHelper(FruitSlots.getInstance(), key);
                    }
                    helper.startSetup(new SetupFinishedCallback(this));
                } catch (Exception e) {
                    setupInProgress = false;
                    // A setup failure is reported to the game only when a price query was waiting
                    // on it; a failure while purchasing is reported by launchPurchaseFlow instead.
                    if (pendingSkus != null) {
                        pendingSkus = null;

                        final String msg = e.getLocalizedMessage();
                        FruitSlots.getInstance().runOnGLThread(new PriceFailedTask2(this, msg));
                    }
                }
            }
        }
    }

}
