/*
 * Receives the end of a purchase flow for a GooglePlayBilling owner: it clears the owner's
 * purchasing flag and the progress display, then posts either the SKU and receipt or the SKU and
 * error message to the GL thread. A failure alert is shown only when system UI is enabled.
 */
package com.belvirex.FruitSlots;

import com.belvirex.FruitSlots.billing.IabResult;
import com.belvirex.FruitSlots.billing.Purchase;

class PurchaseFinishedListener implements com.belvirex.FruitSlots.billing.OnIabPurchaseFinishedListener
{
	final GooglePlayBilling owner;
	
	PurchaseFinishedListener(GooglePlayBilling owner)
	{
		this.owner = owner;
	}
	
	@Override
    public void onIabPurchaseFinished(Purchase purchase, IabResult result)
    {
        // Cleared before the result is checked, so another purchase can start after both success
        // and failure.
        owner.purchasing = false;
        FruitSlots.getInstance().dismissProgress();
        
        // The SKU is read before the result is checked, so purchase must be non-null on failure
        // too.
        final String productID = purchase.getSku();
        if (result.isSuccess()) 
        {	
        	final String receipt = purchase.getReceipt();
        	
            FruitSlots.getInstance().runOnGLThread(new PurchaseSuccessTask(this, productID, receipt));
        }
        else
        {
        	if(LDJniHelper.isIAPUseSystemUI())
        	{
        		boolean isZh = LDJniHelper.getCurrentLanguage() == 2;
        		
        		FruitSlots.getInstance().showAlert(isZh ? "购买失败" : "Purchase Failed", 
        				isZh ? "验证购买失败，我们会再下次重新启动游戏时验证此次购买而不会收取任何费用。" 
        				: "Verify purchase failed, we will re-verify the purchase later. Or restart game to verify the purchase right now. ", 
        				isZh ? "确定" : "OK");
        	}
        	
        	// The failure message sent to the game is the billing result's message, not the alert
        	// text.
        	String errMsg = result.getMessage();

            FruitSlots.getInstance().runOnGLThread(new PurchaseFailed4Task(this, productID, errMsg));
        }
    
    }
}
