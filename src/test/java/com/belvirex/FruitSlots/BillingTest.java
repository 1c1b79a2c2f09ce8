/*
 * Exercises the in-app billing bridge with a PlayStore installed before each test. LDJniHelper
 * calls post work to the UI thread, idle() runs it, store.answer(activity) returns the purchase
 * screen's result, and heard() gives the native callbacks in order. Tests that call setUp() start
 * from initialised billing and an empty trace. The others check behaviour before setup or without
 * a billing service, or drive the callbacks directly.
 */
package com.belvirex.FruitSlots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.belvirex.FruitSlots.billing.IabResult;

import host.NativeGame;
import host.PlayStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Trace;

public class BillingTest extends AppCase {
    PlayStore store;

    /**
     * JUnit runs this after AppCase.startApp, so the store is in place once the activity is up and
     * before any billing call.
     */
    @Before
    public void installStore() throws Exception {
        store = PlayStore.install();
    }

    private void setUp() {
        LDJniHelper.initIAP();
        idle();
        // The trace is cleared only after idle(), so callbacks from the setup itself stay out of
        // heard().
        Trace.lines.clear();
    }

    private void buy(String sku) throws Exception {
        LDJniHelper.purchaseProduct(sku);
        idle();
        // The answer comes only after the first idle() has run the posted purchase call; the
        // second idle() runs the callbacks it posts back.
        store.answer(activity);
        idle();
    }

    private static String last() {
        // heard() rebuilds the list on each call; with nothing heard the index is -1 and get()
        // throws.
        return heard().get(heard().size() - 1);
    }

    @Test
    public void requestLocalizedPriceAnswersTheIdsWithTheirPrices() {
        setUp();
        LDJniHelper.requestLocalizedPrice(new String[] {"coins_100", "coins_500", "not_sold"});
        idle();
        // not_sold is left out of both lists, and the prices follow the order of the ids that
        // remain.
        assertEquals(Arrays.asList("didUpdateAllLocalizedPrice([coins_100, coins_500], [$0.99, $3.99])"), heard());
    }

    @Test
    public void aPriceRequestBeforeInitIapSetsUpFirstAndGoesInBatchesOfTwenty() {
        String[] ids = new String[22];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = "pack_" + (i + 1);
        }
        // Without setUp(), 22 ids make a batch of 20 and one of 2, yet a single answer with all 22
        // prices in request order is expected.
        LDJniHelper.requestLocalizedPrice(ids);
        idle();
        assertEquals(1, heard().size());
        assertTrue(last().startsWith("didUpdateAllLocalizedPrice([pack_1, pack_2, "));
        assertTrue(last().endsWith(", pack_22], [$1.49, $2.49, $3.49, $4.49, $5.49, $6.49, $7.49, $8.49, $9.49, $10.49, $11.49, "
                + "$12.49, $13.49, $14.49, $15.49, $16.49, $17.49, $18.49, $19.49, $20.49, $21.49, $22.49])"));
    }

    @Test
    public void takeSkuBatchTakesTwentyAtATime() {
        GooglePlayBilling billing = GooglePlayBilling.getInstance();
        billing.skuQueue = new ArrayList<>();
        for (int i = 0; i < 45; i++) {
            billing.skuQueue.add("sku" + i);
        }
        // 45 queued SKUs give sku0 to sku19, then 20 starting at sku20, then the last 5, then an
        // empty list.
        assertEquals(20, billing.takeSkuBatch().size());
        assertEquals("sku20", billing.takeSkuBatch().get(0));
        assertEquals(Arrays.asList("sku40", "sku41", "sku42", "sku43", "sku44"), billing.takeSkuBatch());
        assertTrue(billing.takeSkuBatch().isEmpty());
    }

    @Test
    public void anUnpaidPurchaseFailsWithReasonZeroAndNoAlert() throws Exception {
        setUp();
        LDJniHelper.purchaseProduct("coins_100");
        idle();
        // The waiting dialog stays up while the store answers and is gone afterwards; one shown
        // dialog in all means a cancel raises no alert.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        store.answer(activity);
        idle();
        assertFalse(progress.isShowing());
        assertEquals(Arrays.asList("purchaseProductFailed(coins_100, User canceled., 0)"), heard());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void purchasesBeforeAndDuringSetupFailWithReasonsSevenAndSix() {
        // Neither call has setup behind it: the first gets reason 7 and the second reason 6, and
        // each shows an alert.
        LDJniHelper.purchaseProduct("coins_100");
        LDJniHelper.purchaseProduct("coins_100");
        idle();
        assertTrue(heard().get(0).endsWith("We are trying to connect, please try later!, 7)"));
        assertEquals("purchaseProductFailed(coins_100, Google Play In-App billing Service is starting, please try later., 6)", heard().get(1));
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        // With isIAPUseSystemUI off and setup marked not done, a further failure adds no alert, so
        // the count stays at 2.
        NativeGame.settings.setProperty("isIAPUseSystemUI", "false");
        GooglePlayBilling.getInstance().setupDone = false;
        LDJniHelper.purchaseProduct("coins_100");
        idle();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aPaidNonConsumableIsDeliveredWithItsReceipt() throws Exception {
        setUp();
        store.markPaid("remove_ads");
        buy("remove_ads");
        // The non-consumable stays in store.owned after the purchase, and its receipt reaches the
        // native side as the store recorded it.
        assertEquals(Arrays.asList("didPurchaseProduct(remove_ads, " + store.owned.get("remove_ads") + ")"), heard());
        assertTrue(last().contains("\"developerPayload\":\"fruitslots-payload\""));
    }

    @Test
    public void aPaidConsumableIsConsumedThenDelivered() throws Exception {
        setUp();
        store.markPaid("coins_500");
        buy("coins_500");
        // The consumable is consumed, which leaves store.owned empty, and it is still delivered.
        assertTrue(store.owned.isEmpty());
        assertTrue(last().startsWith("didPurchaseProduct(coins_500, {\"orderId\""));
    }

    @Test
    public void aForeignPayloadFailsWithReasonFour() throws Exception {
        setUp();
        store.markPaid("remove_ads");
        LDJniHelper.purchaseProduct("remove_ads");
        idle();
        // The setting changes after the purchase started and the purchase still fails with 4, so
        // the payload is checked against the value read when the result arrives.
        NativeGame.settings.setProperty("getGooglePlayIABPaySecretKey", "another-payload");
        store.answer(activity);
        idle();
        assertEquals(Arrays.asList("purchaseProductFailed(remove_ads, Verfiy purchase failed!, 4)"), heard());
    }

    @Test
    public void ownedItemsFoundByAPriceQueryAreDelivered() throws Exception {
        store.own("remove_ads", "fruitslots-payload");
        store.own("coins_100", "fruitslots-payload");
        store.own("coins_500", "another-payload");
        // This is read now because consuming coins_100 removes it from store.owned.
        String coins = store.owned.get("coins_100");
        setUp();
        LDJniHelper.requestLocalizedPrice(new String[] {"remove_ads", "coins_100", "coins_500"});
        idle();
        // The owned non-consumable is delivered before the prices and the owned consumable after
        // them, once consumed; coins_500, whose payload does not match, is never delivered.
        assertEquals(Arrays.asList("didPurchaseProduct(remove_ads, " + store.owned.get("remove_ads") + ")",
                "didUpdateAllLocalizedPrice([remove_ads, coins_100, coins_500], [$1.99, $0.99, $3.99])",
                "didPurchaseProduct(coins_100, " + coins + ")"), heard());
        assertFalse(store.owned.containsKey("coins_100"));
    }

    @Test
    public void withNoStoreSetupFailsAndAWaitingPriceRequestHearsIt() {
        // A null component and service for the billing bind intent leave the bind without a
        // service, so setup fails and the waiting price request receives the failure message.
        shadowOf(RuntimeEnvironment.getApplication())
                .setComponentNameAndServiceForBindServiceForIntent(new Intent("com.android.vending.billing.InAppBillingService.BIND")
                        .setPackage("com.android.vending"), null, null);
        LDJniHelper.requestLocalizedPrice(new String[] {"coins_100"});
        idle();
        assertEquals(Arrays.asList("updateAllLocalizedPriceFailed(Billing service unavailable on device.)"), heard());
        assertFalse(GooglePlayBilling.getInstance().setupDone);
    }

    @Test
    public void failureResponsesMapToTheirReasons() {
        GooglePlayBilling.getInstance().currentSku = "coins_100";
        PurchaseResultCallback callback = new PurchaseResultCallback(GooglePlayBilling.getInstance());
        // The reasons expected in turn: 1 and -1005 give 0, 3 gives 8, 4 gives 2, 5 to 8 give 9 to
        // 12, and -1002 gives 13.
        int[] responses = {1, -1005, 3, 4, 5, 6, 7, 8, -1002};
        List<String> reasons = new ArrayList<>();
        for (int response : responses) {
            callback.onPurchaseResult(new IabResult(response, "m"), null);
            idle();
            // The message "m" has no space, so the text after the last space is the reason with
            // its closing parenthesis, such as "0)".
            reasons.add(last().substring(last().lastIndexOf(' ') + 1));
        }
        assertEquals(Arrays.asList("0)", "0)", "8)", "2)", "9)", "10)", "11)", "12)", "13)"), reasons);
        // Nine responses but seven dialogs, so two of the codes raise no alert.
        assertEquals(responses.length - 2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aFailedBatchMovesOnAndOnlyTheLastReports() {
        setUp();
        GooglePlayBilling billing = GooglePlayBilling.getInstance();
        // With one SKU left in the queue, a failed batch moves on to query it, and its price is
        // reported as usual.
        billing.skuQueue = new ArrayList<>(Arrays.asList("coins_500"));
        InventoryCallback callback = new InventoryCallback(billing);
        callback.onInventoryResult(new IabResult(6, "batch failed"), null);
        idle();
        assertEquals(Arrays.asList("didUpdateAllLocalizedPrice([coins_500], [$3.99])"), heard());
        // With the queue now empty, the failure is reported with this batch's message.
        callback.onInventoryResult(new IabResult(6, "last batch failed"), null);
        idle();
        assertEquals("updateAllLocalizedPriceFailed(last batch failed)", last());
    }

    @Test
    public void handleActivityResultTakesOnlyItsOwnRequestCode() throws Exception {
        setUp();
        LDJniHelper.purchaseProduct("coins_100");
        idle();
        // A request code other than 10010 is declined, and nothing is reported.
        assertFalse(GooglePlayBilling.handleActivityResult(10011, Activity.RESULT_OK, new Intent()));
        assertTrue(heard().isEmpty());
        // A cancel with null data is still taken and reported as reason 0.
        assertTrue(GooglePlayBilling.handleActivityResult(10010, Activity.RESULT_CANCELED, null));
        idle();
        assertEquals(Arrays.asList("purchaseProductFailed(coins_100, User canceled., 0)"), heard());
    }
}
