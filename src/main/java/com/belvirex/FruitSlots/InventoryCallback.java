/*
 * Handles each inventory query result while prices for a list of SKUs are fetched batch by batch.
 * An owned purchase that passes payload verification is either collected for one async consumption
 * call or delivered straight to native code. Each SKU's price is appended to the owner's parallel
 * pricedSkus and prices lists. While owner.skuQueue still holds SKUs, the next batch from
 * takeSkuBatch is queried. Once the queue is empty it is set to null, and either the gathered
 * arrays or an error message go to native code on the GL thread.
 */
package com.belvirex.FruitSlots;

import com.belvirex.FruitSlots.billing.IabResult;
import com.belvirex.FruitSlots.billing.Inventory;
import com.belvirex.FruitSlots.billing.InventoryListener;
import com.belvirex.FruitSlots.billing.Purchase;

import java.util.ArrayList;
import java.util.List;

class InventoryCallback implements InventoryListener {
    InventoryCallback(final GooglePlayBilling owner) {
        this.owner = owner;
    }

    @Override
    public void onInventoryResult(IabResult result, Inventory inv) {
        // A failed batch is skipped when SKUs remain and the next batch is queried instead. Only a
        // failure on the last batch reaches native code, so earlier failures just leave those
        // prices out.
        if (result.isFailure()) {
            if (owner.skuQueue == null || owner.skuQueue.size() == 0) {
                owner.skuQueue = null;
                final String message = result.getMessage();
                FruitSlots.getInstance().runOnGLThread(new PriceUpdateFailedTask(this, message));
            } else {
                final List<String> list = owner.takeSkuBatch();
                owner.queryInventory(list);
            }
        } else {
            try {
                List<Purchase> consumeList = new ArrayList<>();
                for (final String sku : inv.getSkus()) {
                    Purchase purchase = inv.getPurchase(sku);
                    if (purchase != null) {
                        //verify this purchase
                        if (owner.verifyPayload(purchase)) {
                            if (LDJniHelper.isConsumableProduct(sku)) {
                                //need to consume this purchase
                                consumeList.add(purchase);
                            } else {
                                //no need to consume, deliver goods to user.
                                final String receipt = purchase.getReceipt();

                                FruitSlots.getInstance().runOnGLThread(new PurchaseSuccessTask2(this, sku, receipt));
                            }
                        }
                    }
                }

                // All consumable purchases from this batch go into one consumeAsync call. Nothing
                // is consumed if owner.helper is null.
                if (consumeList.size() > 0 && owner.helper != null) {
                    owner.helper.consumeAsync(consumeList, owner.consumeFinishedListener);
                }

                // SKUs and their prices build up across batches in parallel lists, so index i of
                // each belongs together.
                for (final String sku : inv.getSkus()) {
                    owner.pricedSkus.add(sku);
                    final String price = inv.getPrice(sku);
                    owner.prices.add(price);
                }

                // For the last batch, the accumulated lists are copied into arrays and cleared
                // before posting, so the next request starts empty. For example, two batches whose
                // inventories list 20 and 5 SKUs yield arrays of 25 entries.
                if (owner.skuQueue == null || owner.skuQueue.size() == 0) {
                    owner.skuQueue = null;
                    final String[] skus = new String[owner.pricedSkus.size()];
                    final String[] prices = new String[owner.prices.size()];

                    owner.pricedSkus.toArray(skus);
                    owner.prices.toArray(prices);

                    owner.pricedSkus.clear();
                    owner.prices.clear();

                    FruitSlots.getInstance().runOnGLThread(new PriceUpdateSuccessTask(this, skus, prices));
                } else {
                    final List<String> list = owner.takeSkuBatch();
                    owner.queryInventory(list);
                }
            }
            catch (Exception e) {
                if (owner.skuQueue == null || owner.skuQueue.size() == 0) {
                    owner.skuQueue = null;
                    final String message = e.getMessage();
                    FruitSlots.getInstance().runOnGLThread(new PriceUpdateErrorTask(this, message));
                } else {
                    final List<String> list = owner.takeSkuBatch();
                    owner.queryInventory(list);
                }
            }
        }
    }

    /**
     * Billing object whose queue, price lists, helper and listeners this callback reads and
     * changes.
     */
    final GooglePlayBilling owner;
}
