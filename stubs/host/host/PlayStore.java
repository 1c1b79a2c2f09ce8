package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for the Play Store's billing service (the Play Store app is not here): a binder with
 * a catalogue of products and prices read from stubs/play-store.properties, owned purchases and
 * consumption. It answers unpaid: its purchase screen comes back cancelled unless a test's own
 * call to markPaid came first. install() makes it the device's store for Robolectric.
 */
public class PlayStore extends IInAppBillingService.Stub {
    static final String PURCHASE_SCREEN = "com.android.vending.billing.PURCHASE";

    final Properties catalogue = new Properties();
    /** Purchase data of the owned items, by product id. */
    public final Map<String, String> owned = new LinkedHashMap<>();
    /** Product ids by purchase token. */
    private final Map<String, String> tokens = new HashMap<>();
    private final Set<String> paid = new HashSet<>();
    private String screenSku;
    private String screenPayload;
    private int orders;

    public static PlayStore install() throws Exception {
        PlayStore store = new PlayStore();
        try (Reader in = new InputStreamReader(new FileInputStream("stubs/play-store.properties"), "UTF-8")) {
            store.catalogue.load(in);
        }
        Application application = RuntimeEnvironment.getApplication();
        PackageInfo vending = new PackageInfo();
        vending.packageName = "com.android.vending";
        shadowOf(application.getPackageManager()).installPackage(vending);
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(vending.packageName, "InAppBillingService"), store);
        return store;
    }

    /** A test's own call: the next purchase screen for the product comes back paid. */
    public void markPaid(String sku) {
        paid.add(sku);
    }

    /** A test's own call: the product is owned, bought with that payload. */
    public void own(String sku, String payload) throws Exception {
        owned.put(sku, purchaseData(sku, payload));
    }

    private String purchaseData(String sku, String payload) throws Exception {
        orders++;
        tokens.put("token-" + orders, sku);
        return new JSONObject().put("orderId", "order-" + orders).put("productId", sku)
                .put("purchaseState", 0).put("developerPayload", payload).put("purchaseToken", "token-" + orders).toString();
    }

    /** Answers the activity's last purchase screen: paid when marked, else cancelled. */
    public void answer(Activity activity) throws Exception {
        Intent data = new Intent();
        int result = Activity.RESULT_CANCELED;
        if (paid.remove(screenSku)) {
            owned.put(screenSku, purchaseData(screenSku, screenPayload));
            // No INAPP_DATA_SIGNATURE is sent, unlike the Play Store.
            data.putExtra("INAPP_PURCHASE_DATA", owned.get(screenSku));
            result = Activity.RESULT_OK;
        }
        data.putExtra("RESPONSE_CODE", result == Activity.RESULT_OK ? 0 : 1);
        shadowOf(activity).callOnActivityResult(shadowOf(activity).getLastIntentSenderRequest().requestCode, result, data);
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion == 3 && "inapp".equals(type) ? 0 : 3;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
        ArrayList<String> details = new ArrayList<>();
        // Each detail has only id and price, and the bundle has no RESPONSE_CODE; the Play Store
        // also sends type, title and description, and a response code.
        for (String sku : skus.getStringArrayList("ITEM_ID_LIST")) {
            if (catalogue.containsKey(sku)) {
                details.add("{\"productId\":" + JSONObject.quote(sku) + ",\"price\":" + JSONObject.quote(catalogue.getProperty(sku)) + "}");
            }
        }
        Bundle answer = new Bundle();
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle answer = new Bundle();
        if (!catalogue.containsKey(sku) || owned.containsKey(sku)) {
            answer.putInt("RESPONSE_CODE", owned.containsKey(sku) ? 7 : 4);
            return answer;
        }
        screenSku = sku;
        screenPayload = developerPayload;
        Intent screen = new Intent(PURCHASE_SCREEN).putExtra("productId", sku).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, screen, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return answer;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle answer = new Bundle();
        // Only the purchase data list; the Play Store also sends the item list, the signature list
        // and a RESPONSE_CODE.
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(owned.values()));
        return answer;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        String sku = tokens.remove(purchaseToken);
        return sku != null && owned.remove(sku) != null ? 0 : 8;
    }
}
