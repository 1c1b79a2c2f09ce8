/*
 * Static bridge between native game code and the FruitSlots activity. Most Java methods post a
 * task with runOnUiThread and return at once, so their effect happens later. initVideoAds posts to
 * the GL thread instead. Methods that answer a question read activity state directly on the
 * caller's thread. The native methods are implemented in native code: some supply settings such as
 * ad and store IDs, and others receive results, such as the purchase and price callbacks that the
 * billing classes invoke from tasks run on the GL thread.
 */
package com.belvirex.FruitSlots;

import java.io.File;

public class LDJniHelper {

    /**
     * The getters below return synchronously from the activity singleton, which must already exist
     * because each one dereferences FruitSlots.getInstance().
     */
    public static String getAppPackageName() {
        return FruitSlots.getInstance().getPackageName();
    }

    public static String getAppName() {
        return FruitSlots.getInstance().getAppLabel();
    }

    public static String getAppVersion() {
        return FruitSlots.getInstance().getVersionName();
    }

    public static String getImageAlbumFolderPath() {
        return FruitSlots.getInstance().getDownloadDir();
    }

    /**
     * The check runs later on the UI thread, and nothing is returned to the caller.
     */
    public static void checkUpdate() {
        FruitSlots.getInstance().runOnUiThread(new CheckUpdateTask());
    }

    /**
     * Takes the saved file's path and queues a SaveImageToAlbumTask. The parameterless native
     * overload of the same name is separate and goes to native code.
     */
    public static void didSaveImageToAlbum(final String path) {
        FruitSlots.getInstance().runOnUiThread(new SaveImageToAlbumTask(path));
    }

    /**
     * The error string is handed to a ShowToastTask on the UI thread rather than back to native
     * code.
     */
    public static void saveImageToAlbumFailed(final String error) {
        FruitSlots.getInstance().runOnUiThread(new ShowToastTask(error));
    }

    public static String getLDAdKitFolderPath() {
        return FruitSlots.getInstance().getAdKitDir();
    }

    /**
     * Runs on the caller's thread. The boolean from File.delete is discarded and any exception is
     * swallowed, so the caller cannot tell whether the file was removed.
     */
    public static void deleteFile(String path) {
        try {
            File file = new File(path);
            file.delete();
        } catch (Exception e) {

        }
    }

    /**
     * Interstitial setup and loading are queued as separate UI-thread tasks, so an init call
     * returns before the ad exists.
     */
    public static void initInterstitalAd() {
        FruitSlots.getInstance().runOnUiThread(new InitInterstitialTask());
    }

    public static void prepareInterstitialAd() {
        FruitSlots.getInstance().runOnUiThread(new PrepareInterstitialTask());
    }

    /**
     * The flag is read before the show task is queued, so it reflects readiness at call time. The
     * show task is posted even when the flag is false.
     */
    public static boolean showInterstitialAd() {
        boolean flag = FruitSlots.getInstance().canShowInterstitial();
        FruitSlots.getInstance().runOnUiThread(new InterstitialShowTask());
        return flag;
    }

    /**
     * The flag is passed to ShowInterstitialAfterLoadTask, which runs on the UI thread later.
     */
    public static void showInterstitialAfterLoad(boolean flag) {
        FruitSlots.getInstance().runOnUiThread(new ShowInterstitialAfterLoadTask(flag));
    }

    public static void initBannerAd() {
        FruitSlots.getInstance().runOnUiThread(new InitBannerTask());
    }

    /**
     * Hiding is queued, so isDisplayingBannerAd may still return true until the task has run.
     */
    public static void dismissBannerAd() {
        FruitSlots.getInstance().runOnUiThread(new HideBannerTask());
    }

    /**
     * Reads visibility directly, so a show or hide task still waiting on the UI thread is not yet
     * reflected.
     */
    public static boolean isDisplayingBannerAd() {
        return FruitSlots.getInstance().isBannerVisible();
    }

    public static void showBannerAd() {
        FruitSlots.getInstance().runOnUiThread(new ShowBannerTask());
    }

    /**
     * Banner placement overloads: default, bottom, a y position, or an x and y position, each
     * queued as its own task.
     */
    public static void showBannerAdOnBottom() {
        FruitSlots.getInstance().runOnUiThread(new ShowBannerOnBottomTask());
    }

    public static void showBannerAd(float y) {
        FruitSlots.getInstance().runOnUiThread(new ShowBannerAtYTask(y));
    }

    public static void showBannerAd(float x, float y) {
        FruitSlots.getInstance().runOnUiThread(new ShowBannerAtTask(x, y));
    }

    /**
     * Any exception from VideoAdManager, including while getting the instance, is treated as not
     * available.
     */
    public static boolean isVideoAdAvailable() {
        boolean flag = false;
        try {
            flag = VideoAdManager.getInstance().isAvailable();
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * Like showInterstitialAd, this returns availability at call time and queues the show task
     * regardless.
     */
    public static boolean showVideoAd() {
        boolean flag = isVideoAdAvailable();
        FruitSlots.getInstance().runOnUiThread(new ShowVideoAdTask());
        return flag;
    }

    /**
     * Unlike the other starters here, this posts to the GL thread rather than the UI thread.
     */
    public static void initVideoAds() {
        FruitSlots.getInstance().runOnGLThread(new InitVideoAdsTask());
    }

    /**
     * Video ad settings and events handled in native code. Each event carries an int index
     * supplied by the Java caller.
     */
    public static native boolean isVungleEnable();
    public static native String getVungleAppID();
    public static native void videoAdsCompleted(int index);
    public static native void videoAdsDidCache(int index);
    public static native void videoAdsDidDismiss(int index);
    public static native void videoAdsDidShow(int index);

    public static void showInHouseAd() {
        FruitSlots.getInstance().runOnUiThread(new ShowInHouseAdTask());
    }

    /**
     * Any exception during the lookup yields false, so a missing package and a failed check look
     * the same.
     */
    public static boolean isInstalledApp(String packagePath) {
        boolean result;
        try {
            result = FruitSlots.isPackageInstalled(packagePath);
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    /**
     * Showing and dismissing the waiting screen are queued in call order on the UI thread, so a
     * dismiss right after a show runs after it.
     */
    public static void showWaitingScreen(String message) {
        FruitSlots.getInstance().runOnUiThread(new ShowWaitingScreenTask(message));
    }

    public static void dismissWaitingScreen() {
        FruitSlots.getInstance().runOnUiThread(new DismissWaitingScreenTask());
    }

    /**
     * openRateUrl builds its own target, while openAppStore and openUrl take the target from the
     * caller.
     */
    public static void openRateUrl() {
        FruitSlots.getInstance().runOnUiThread(new OpenRateUrlTask());
    }

    public static void openAppStore(String url) {
        FruitSlots.getInstance().runOnUiThread(new OpenAppStoreTask(url));
    }

    public static void openUrl(String url) {
        FruitSlots.getInstance().runOnUiThread(new OpenUrlTask(url));
    }

    /**
     * All four strings are passed through unchanged to OpenSupportMailTask.
     */
    public static void openSupportMail(String address, String title, String content, String extra) {
        FruitSlots.getInstance().runOnUiThread(new OpenSupportMailTask(address, title, content, extra));
    }

    public static void showAlert(String title, String message, String cancelButtonTitle) {
        FruitSlots.getInstance().runOnUiThread(new ShowAlertTask(title, message, cancelButtonTitle));
    }

    /**
     * The key goes through AnalyticsEventTask on the UI thread, like the LDJniUmengHelper event
     * methods.
     */
    public static void umengReportEvent(String key) {
        FruitSlots.getInstance().runOnUiThread(new AnalyticsEventTask(key));
    }

    /**
     * The delay is passed through as given, and its unit is decided by ScheduleNotificationTask.
     */
    public static void scheduleLocalNotification(double delay, String message) {
        FruitSlots.getInstance().runOnUiThread(new ScheduleNotificationTask(delay, message));
    }

    public static void cancelAllLocalNotifications() {
        FruitSlots.getInstance().runOnUiThread(new CancelNotificationsTask());
    }

    /**
     * Exit is queued on the UI thread, so this returns before the game shuts down.
     */
    public static void gameExit() {
        FruitSlots.getInstance().runOnUiThread(new GameExitTask());
    }

    /**
     * Each offer wall SDK is started by its own UI-thread task, and its settings are read from the
     * native getters further down.
     */
    public static void initLiMei() {
        FruitSlots.getInstance().runOnUiThread(new InitLiMeiTask());
    }

    public static void initTapjoy() {
        FruitSlots.getInstance().runOnUiThread(new InitTapjoyTask());
    }

    public static void initYouMiWall() {
        FruitSlots.getInstance().runOnUiThread(new InitYouMiWallTask());
    }

    public static void initWapsAd() {
        FruitSlots.getInstance().runOnUiThread(new InitWapsAdTask());
    }

    /**
     * IAP entry points are queued on the UI thread. Their results come back later through the
     * native callbacks didPurchaseProduct, purchaseProductFailed, didUpdateAllLocalizedPrice and
     * updateAllLocalizedPriceFailed.
     */
    public static void initIAP() {
        FruitSlots.getInstance().runOnUiThread(new InitIapTask());
    }

    public static void purchaseProduct(String productId) {
        FruitSlots.getInstance().runOnUiThread(new PurchaseProductTask(productId));
    }

    /**
     * The array is passed to the task as given. Prices arrive asynchronously through the native
     * price callbacks below.
     */
    public static void requestLocalizedPrice(String[] productIds) {
        FruitSlots.getInstance().runOnUiThread(new RequestLocalizedPriceTask(productIds));
    }

    /**
     * Wall and video displays are fire-and-forget; point totals are reported separately through
     * the native didGet...Points callbacks.
     */
    public static void showTapjoyPointsWall() {
        FruitSlots.getInstance().runOnUiThread(new ShowTapjoyPointsWallTask());
    }

    public static void showTapjoyVideoAd() {
        FruitSlots.getInstance().runOnUiThread(new ShowTapjoyVideoAdTask());
    }

    /**
     * Argument order differs from the call: the later button's title is passed before the rate
     * button's.
     */
    public static void showAlertRate(String content, String rateButtonTitle, String laterButtonTitle) {
        FruitSlots.getInstance().runOnUiThread(new RateDialogTask(content, laterButtonTitle, rateButtonTitle));
    }

    public static void showLiMeiPointWall() {
        FruitSlots.getInstance().runOnUiThread(new ShowLiMeiPointWallTask());
    }

    public static void showYouMiWall() {
        FruitSlots.getInstance().runOnUiThread(new ShowYouMiWallTask());
    }

    public static void showWapsWall() {
        FruitSlots.getInstance().runOnUiThread(new ShowWapsWallTask());
    }

    public static void showMoreGamesPage() {
        FruitSlots.getInstance().runOnUiThread(new ShowMoreGamesPageTask());
    }

    /**
     * Native callbacks for the rate dialog, point walls, saved images, banner events and Tapjoy
     * video.
     */
    public static native void didPressRateButton();

    public static native void didPressRateLaterButton();

    public static native void didShowTapjoyPointWall();

    public static native void didShowLiMeiPointWall();

    public static native void didSaveImageToAlbum();

    public static native void didGetTapjoyPoints(int points);

    public static native void didGetLiMeiPoints(int points);

    public static native void didGetYouMiWallPoints(int points);

    public static native void didGetWapsWallPoints(int points);

    public static native void didShowTapjoyVideoAd();

    public static native void postWillDismissBannerAdNotification();

    public static native void postWillShowBannerAdNotification();

    /**
     * Sends the banner's y position and height to native code.
     */
    public static native void setBannerAdHeightInternal(float y, float height);

    /**
     * The reason is an int code. The billing classes pass 0, 2, 3, 4, 7 and 8 through 13.
     */
    public static native void purchaseProductFailed(String productId, String message, int reason);

    /**
     * The arrays are parallel: prices[i] is the price of productIds[i], as built by
     * InventoryCallback.
     */
    public static native void didUpdateAllLocalizedPrice(String[] productIds, String[] prices);

    public static native void updateAllLocalizedPriceFailed(String message);

    /**
     * isIAPUseSystemUI decides whether purchase failures also show an Android alert on top of the
     * native callback.
     */
    public static native boolean isIAPUseSystemUI();
    public static native String getGooglePlayIABBase64Key();
    public static native String getGooglePlayIABPaySecretKey();
    public static native String getDefaultAdmobBannerID();
    public static native String getDefaultAdmobInterstitialID();

    /**
     * Decides whether a verified purchase is consumed before delivery or delivered directly.
     */
    public static native boolean isConsumableProduct(String productId);

    public static native void didPurchaseProduct(String productId, String receipt);

    public static native String getTapjoyAppID();
    public static native String getTapjoyAppSecret();
    public static native String getLiMeiWallUnitID();
    public static native String getYouMiAppID();
    public static native String getYouMiAppSecret();
    public static native String getWapsAppID();

    /**
     * Ad network settings supplied by native code. Each ...Enable flag pairs with that network's
     * ID getters.
     */
    public static native int getInterstitialPriority();

    public static native boolean isAdColonyEnable();
    public static native String getAdColonyAppID();
    public static native String getAdColonyZoneID();

    public static native boolean isChartboostEnable();
    public static native String getChartboostAppID();
    public static native String getChartboostAppSecret();

    /**
     * Language code 2 is treated as Chinese. The same test picks the Chinese alert strings in
     * PurchaseResultCallback.
     */
    public static boolean isChinese() {
        return (getCurrentLanguage() == 2);
    }

    public static native int getCurrentLanguage();
}
