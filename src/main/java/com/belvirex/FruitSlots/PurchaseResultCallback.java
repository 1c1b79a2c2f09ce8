/*
 * Handles the end of a purchase flow. A failed result, or a payload that fails verification,
 * clears owner.purchasing, dismisses progress, shows a localized alert when native code asks for
 * system UI, and reports the failure to native code on the GL thread. A verified consumable
 * purchase goes to owner.helper.consumeAsync, and purchasing and progress are left untouched here.
 * A verified non-consumable purchase is delivered straight away. Any exception ends the purchase
 * and reports reason 13.
 */
package com.belvirex.FruitSlots;

import com.belvirex.FruitSlots.billing.IabResult;
import com.belvirex.FruitSlots.billing.Purchase;
import com.belvirex.FruitSlots.billing.PurchaseFlowListener;

class PurchaseResultCallback implements PurchaseFlowListener {
    PurchaseResultCallback(final GooglePlayBilling owner) {
        this.owner = owner;

    }

    @Override
    public void onPurchaseResult(IabResult result, Purchase purchase) {
        try {

            if (result.isFailure()) {
                owner.purchasing = false;
                FruitSlots.getInstance().dismissProgress();
                int response = result.getResponse();
                // Responses 1 and -1005 get no alert and share reason 0 below.
                if (LDJniHelper.isIAPUseSystemUI() && response != 1 && response != -1005) {
                    //show alert to user
                    boolean isChinese = (LDJniHelper.getCurrentLanguage() == 2);
                    FruitSlots.getInstance().showAlert(isChinese ? "购买失败" : "Purchase Failed", result.getMessage(), isChinese ? "确定" : "OK");
                }
                final String message = result.getMessage();
                // map the billing response code to the reason code passed to native code
                int net_reason;
                // For example, response 4 gives reason 2, 5 gives 9, and any unlisted code such as
                // 2 gives 13.
                if (response == 1 || response == -1005)
                    net_reason = 0;
                else if (response == 3)
                    net_reason = 8;
                else if (response == 4)
                    net_reason = 2;
                else if (response == 5)
                    net_reason = 9;
                else if (response == 6)
                    net_reason = 10;
                else if (response == 7)
                    net_reason = 11;
                else if (response == 8)
                    net_reason = 12;
                else
                    net_reason = 13;
                FruitSlots.getInstance().runOnGLThread(new PurchaseFailedTask(this, message, net_reason));
            } else if (!owner.verifyPayload(purchase)) {
                owner.purchasing = false;
                FruitSlots.getInstance().dismissProgress();

                if (LDJniHelper.isIAPUseSystemUI()) {
                    //show alert to user
                    boolean isChinese = (LDJniHelper.getCurrentLanguage() == 2);
                    FruitSlots.getInstance().showAlert(isChinese ? "购买失败" : "Purchase Failed", "Verfiy purchase failed!", isChinese ? "确定" : "OK");
                }
                FruitSlots.getInstance().runOnGLThread(new VerifyFailedTask(this));
            } else {
                final String productId = purchase.getSku();
                // For a consumable, purchasing stays true and progress stays visible.
                // owner.purchaseFinishedListener receives the consume result.
                if (LDJniHelper.isConsumableProduct(productId)) {
                    owner.helper.consumeAsync(purchase, owner.purchaseFinishedListener);
                } else {
                    owner.purchasing = false;
                    FruitSlots.getInstance().dismissProgress();
                    final String receipt = purchase.getReceipt();
                    FruitSlots.getInstance().runOnGLThread(new DeliverProductTask(this, productId, receipt));
                }
            }
        } catch (Exception e) {
            owner.purchasing = false;
            FruitSlots.getInstance().dismissProgress();
            if (LDJniHelper.isIAPUseSystemUI()) {
                //show alert to user
                boolean isChinese = (LDJniHelper.getCurrentLanguage() == 2);
                FruitSlots.getInstance().showAlert(isChinese ? "购买失败" : "Purchase Failed", e.getLocalizedMessage(), isChinese ? "确定" : "OK");
            }
            final String message = e.getLocalizedMessage();
            FruitSlots.getInstance().runOnGLThread(new PurchaseErrorTask(this, message));
        }
    }

    /**
     * Billing object whose purchasing flag, helper, listener and currentSku this callback and its
     * tasks use.
     */
    final GooglePlayBilling owner;
}
