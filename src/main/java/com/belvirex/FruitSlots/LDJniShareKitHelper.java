/*
 * Static bridge for sharing. initShareKit and shareContent queue tasks on the UI thread and return
 * at once. The native methods receive the share outcome and the ID used for setup. isChinese
 * repeats the language code 2 test from LDJniHelper.
 */
package com.belvirex.FruitSlots;

public class LDJniShareKitHelper {
    public static void initShareKit() {
        FruitSlots.getInstance().runOnUiThread(new InitShareKitTask());
    }
    public static native String getWechatAppID();
    public static void shareContent(int shareType, String title,String text,String URL,String imageUrl) {
        FruitSlots.getInstance().runOnUiThread(new ShareContentTask(shareType, title, text, URL, imageUrl));
    }
    public static native void didShare(int state);
    public static native void didShareFailed(int shareType,String error);

    public static boolean isChinese() {
        return (LDJniHelper.getCurrentLanguage() == 2);
    }

    public static native void didShowShareUI();

    /**
     * Returns the share image path synchronously from the activity singleton.
     */
    public static String getShareImageFilePath() {
        final FruitSlots activity = FruitSlots.getInstance();
        return activity.getShareImagePath();
    }
}
