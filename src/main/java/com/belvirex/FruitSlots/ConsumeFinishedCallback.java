/*
 * Pairs each consumed purchase with the result at the same index. For a successful result it posts
 * the SKU and receipt to native code through a DeliverPurchaseTask. Purchases whose consumption
 * failed are dropped without any report.
 */
package com.belvirex.FruitSlots;

import com.belvirex.FruitSlots.billing.IabResult;
import com.belvirex.FruitSlots.billing.OnConsumeFinishedListener;
import com.belvirex.FruitSlots.billing.Purchase;

import java.util.List;

/**
 * Delivers the purchases that were consumed to native code on the GL thread.
 */
class ConsumeFinishedCallback implements OnConsumeFinishedListener {
    final GooglePlayBilling owner;

    ConsumeFinishedCallback(GooglePlayBilling owner) {
        this.owner = owner;
    }

    @Override
    public void onConsumeFinished(List<Purchase> purchaseList, List<IabResult> resultList) {
        // Only indexes present in both lists are paired. With 3 purchases and 2 results, at most 2
        // are delivered.
        int minitem = Math.min(purchaseList.size(),resultList.size());
        for (int i=0; i<minitem; ++i) {
            Purchase purchase = purchaseList.get(i);
            IabResult result = resultList.get(i);
            // An exception for one item is swallowed, so the remaining items are still processed.
            try {
                if (result.isSuccess()) {
                    String signedData =  purchase.getReceipt();
                    String productId = purchase.getSku();
                    FruitSlots.getInstance().runOnGLThread(new DeliverPurchaseTask(this, productId, signedData));
                }
            }
            catch(Exception e) {

            }
        }
    }
}
