/*
 * Answers LDJniHelper's native calls as a Robolectric shadow. Each getter looks up a key in the
 * Properties loaded when the class is first used, from the file named by the native.settings
 * system property or else stubs/native-game.properties; each callback only records its name and
 * arguments through Trace.add under "native". An absent key reads as the empty string, so its flag
 * reads false, isConsumableProduct matches only an empty id, and getInterstitialPriority throws
 * NumberFormatException. getCurrentLanguage gives 2 when the default locale's language is "zh",
 * else 0. reset reloads the file, dropping any changes a test made to settings, and empties
 * Trace.lines.
 */
package host;

import com.belvirex.FruitSlots.LDJniHelper;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.Locale;
import java.util.Properties;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.Trace;

/**
 * Stand-in for the native game (the cocos2dcpp library, not in this repository): a Robolectric
 * shadow answering LDJniHelper's native methods. Getters read stubs/native-game.properties, or
 * the file named by -Dnative.settings; callbacks are printed and kept as "native <- name(args)".
 */
@Implements(LDJniHelper.class)
public class NativeGame {
    public static Properties settings = load();

    static Properties load() {
        Properties properties = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(System.getProperty("native.settings", "stubs/native-game.properties")), "UTF-8")) {
            properties.load(in);
        } catch (Exception e) {
            throw new IllegalStateException("The native game's settings can't be read", e);
        }
        return properties;
    }

    /** Back to the settings file, with the trace emptied; tests call it first. */
    public static void reset() {
        settings = load();
        Trace.lines.clear();
    }

    static String text(String key) {
        return settings.getProperty(key, "");
    }

    static boolean flag(String key) {
        return Boolean.parseBoolean(text(key));
    }

    static void heard(String name, Object... args) {
        Trace.add("native", name, args);
    }

    @Implementation
    protected static int getCurrentLanguage() {
        return Locale.getDefault().getLanguage().equals("zh") ? 2 : 0;
    }

    @Implementation
    protected static boolean isConsumableProduct(String productId) {
        return Arrays.asList(text("consumableProducts").split(",")).contains(productId);
    }

    @Implementation
    protected static int getInterstitialPriority() {
        return Integer.parseInt(text("getInterstitialPriority"));
    }

    @Implementation
    protected static boolean isIAPUseSystemUI() {
        return flag("isIAPUseSystemUI");
    }

    @Implementation
    protected static boolean isVungleEnable() {
        return flag("isVungleEnable");
    }

    @Implementation
    protected static boolean isAdColonyEnable() {
        return flag("isAdColonyEnable");
    }

    @Implementation
    protected static boolean isChartboostEnable() {
        return flag("isChartboostEnable");
    }

    @Implementation
    protected static String getVungleAppID() {
        return text("getVungleAppID");
    }

    @Implementation
    protected static String getGooglePlayIABBase64Key() {
        return text("getGooglePlayIABBase64Key");
    }

    @Implementation
    protected static String getGooglePlayIABPaySecretKey() {
        return text("getGooglePlayIABPaySecretKey");
    }

    @Implementation
    protected static String getDefaultAdmobBannerID() {
        return text("getDefaultAdmobBannerID");
    }

    @Implementation
    protected static String getDefaultAdmobInterstitialID() {
        return text("getDefaultAdmobInterstitialID");
    }

    @Implementation
    protected static String getTapjoyAppID() {
        return text("getTapjoyAppID");
    }

    @Implementation
    protected static String getTapjoyAppSecret() {
        return text("getTapjoyAppSecret");
    }

    @Implementation
    protected static String getLiMeiWallUnitID() {
        return text("getLiMeiWallUnitID");
    }

    @Implementation
    protected static String getYouMiAppID() {
        return text("getYouMiAppID");
    }

    @Implementation
    protected static String getYouMiAppSecret() {
        return text("getYouMiAppSecret");
    }

    @Implementation
    protected static String getWapsAppID() {
        return text("getWapsAppID");
    }

    @Implementation
    protected static String getAdColonyAppID() {
        return text("getAdColonyAppID");
    }

    @Implementation
    protected static String getAdColonyZoneID() {
        return text("getAdColonyZoneID");
    }

    @Implementation
    protected static String getChartboostAppID() {
        return text("getChartboostAppID");
    }

    @Implementation
    protected static String getChartboostAppSecret() {
        return text("getChartboostAppSecret");
    }

    @Implementation
    protected static void videoAdsCompleted(int index) {
        heard("videoAdsCompleted", index);
    }

    @Implementation
    protected static void videoAdsDidCache(int index) {
        heard("videoAdsDidCache", index);
    }

    @Implementation
    protected static void videoAdsDidDismiss(int index) {
        heard("videoAdsDidDismiss", index);
    }

    @Implementation
    protected static void videoAdsDidShow(int index) {
        heard("videoAdsDidShow", index);
    }

    @Implementation
    protected static void didPressRateButton() {
        heard("didPressRateButton");
    }

    @Implementation
    protected static void didPressRateLaterButton() {
        heard("didPressRateLaterButton");
    }

    @Implementation
    protected static void didShowTapjoyPointWall() {
        heard("didShowTapjoyPointWall");
    }

    @Implementation
    protected static void didShowLiMeiPointWall() {
        heard("didShowLiMeiPointWall");
    }

    @Implementation
    protected static void didSaveImageToAlbum() {
        heard("didSaveImageToAlbum");
    }

    @Implementation
    protected static void didGetTapjoyPoints(int points) {
        heard("didGetTapjoyPoints", points);
    }

    @Implementation
    protected static void didGetLiMeiPoints(int points) {
        heard("didGetLiMeiPoints", points);
    }

    @Implementation
    protected static void didGetYouMiWallPoints(int points) {
        heard("didGetYouMiWallPoints", points);
    }

    @Implementation
    protected static void didGetWapsWallPoints(int points) {
        heard("didGetWapsWallPoints", points);
    }

    @Implementation
    protected static void didShowTapjoyVideoAd() {
        heard("didShowTapjoyVideoAd");
    }

    @Implementation
    protected static void postWillDismissBannerAdNotification() {
        heard("postWillDismissBannerAdNotification");
    }

    @Implementation
    protected static void postWillShowBannerAdNotification() {
        heard("postWillShowBannerAdNotification");
    }

    @Implementation
    protected static void setBannerAdHeightInternal(float y, float height) {
        heard("setBannerAdHeightInternal", y, height);
    }

    @Implementation
    protected static void purchaseProductFailed(String productId, String message, int reason) {
        heard("purchaseProductFailed", productId, message, reason);
    }

    @Implementation
    protected static void didUpdateAllLocalizedPrice(String[] productIds, String[] prices) {
        heard("didUpdateAllLocalizedPrice", productIds, prices);
    }

    @Implementation
    protected static void updateAllLocalizedPriceFailed(String message) {
        heard("updateAllLocalizedPriceFailed", message);
    }

    @Implementation
    protected static void didPurchaseProduct(String productId, String receipt) {
        heard("didPurchaseProduct", productId, receipt);
    }
}
