/*
 * Holds the Admob banner and interstitial unit IDs. Each ID starts from a default supplied by
 * native code and is replaced by a Umeng online config parameter when one is present. initialize
 * does its work once per instance: it asks for an online config update at most once per process,
 * using the static flag in LDJniUmengHelper, registers an OnlineConfigReceivedListener, then reads
 * the current parameters. refreshConfig can be called again later and reports whether either ID
 * changed.
 */
package com.belvirex.FruitSlots;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class AdConfig {


    private boolean initialized;

    private String bannerId;
    private String interstitialId;

    //singleton
    static AdConfig instance = null;

    /**
     * Lazily creates the shared instance on the first call and returns the same object afterwards.
     */
    public static AdConfig getInstance() {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }

    public AdConfig() {
        initialized = false;
        bannerId = LDJniHelper.getDefaultAdmobBannerID();
        interstitialId = LDJniHelper.getDefaultAdmobInterstitialID();
    }

    public void initialize(final Context context) {
        // Repeat calls do nothing. The flag is set before the work, so a reentrant call during
        // setup also returns early.
        if (!this.initialized) {
            this.initialized = true;
            //check update first.
            if (!LDJniUmengHelper.didUpdateOnlineConfigParam) {
                MobclickAgent.updateOnlineConfig(context);
                LDJniUmengHelper.didUpdateOnlineConfigParam = true;
            }
            MobclickAgent.setOnlineConfigureListener(new OnlineConfigReceivedListener(this));

            refreshConfig(context);
        }
    }

    public boolean refreshConfig(final Context context) {
        boolean needUpdate = false;
        String bannerIdd = MobclickAgent.getConfigParams(context, "AdmobBannerID");
        String interstitial = MobclickAgent.getConfigParams(context, "AdmobInterstitialID");

        // A fetched value replaces the current ID only if it is non-null, longer than five
        // characters and different. For example, a 5-character parameter is ignored and a new
        // 6-character one is taken.
        if (bannerIdd != null && bannerIdd.length() > 5 && !bannerIdd.equals(this.bannerId)) {
            this.bannerId = bannerIdd;
            needUpdate = true;
        }
        if (interstitial != null && interstitial.length() > 5 && !interstitial.equals(this.interstitialId)) {
            this.interstitialId = interstitial;
            needUpdate = true;
        }

        // True when at least one of the two IDs was replaced.
        return needUpdate;
    }

    public String getBannerId() {
        return bannerId;
    }

    public String getInterstitialId() {
        return interstitialId;
    }
}
