/*
 * Holds the game's mutable ad state: the banner's visibility, hidden and loaded flags and
 * position, a design size, and the interstitial's readiness and loading flags. Each value is read
 * and written through plain accessors with no checks or side effects.
 */
package com.belvirex.FruitSlots;

import android.graphics.Point;

public class GameSettings {

    /**
     * The levels run from 0 to 5 in steps of one. Of these, only LEVEL_5 is compared with the
     * native priority, in the interstitial show task.
     */
    public static int LEVEL_0 = 0;
    public static int LEVEL_1 = 1;
    public static int LEVEL_2 = 2;
    public static int LEVEL_3 = 3;
    public static int LEVEL_4 = 4;
    public static int LEVEL_5 = 5;

    private boolean interstitialReady = false;

    /**
     * Starts true, so a check made before any setter runs reports that the banner needs loading.
     */
    private boolean bannerReloadNeeded = true;

    /**
     * The banner starts not visible and not loaded, while its hidden and reload flags and the
     * interstitial load start on.
     */
    private boolean bannerVisible = false;

    private boolean bannerHidden = true;

    private boolean bannerLoaded = false;

    private Point bannerPosition = new Point(0, 0);

    private Point designSize = new Point(0, 0);

    /**
     * Starts true, so interstitial loading is allowed until a caller turns it off.
     */
    private boolean interstitialLoadAllowed = true;

    private boolean debugFlag = false;

    private boolean interstitialAfterLoad = false;

    /**
     * Stores the caller's Point object itself, not a copy, so later changes the caller makes to it
     * show through the getter.
     */
    public void setBannerPosition(Point _bannerPosition) {
        bannerPosition = _bannerPosition;
    }

    public void setBannerReloadNeeded(boolean _bannerReloadNeeded) {
        bannerReloadNeeded = _bannerReloadNeeded;
    }

    public boolean isBannerReloadNeeded() {
        return bannerReloadNeeded;
    }

    public void setDesignSize(Point designSize) {
        this.designSize = designSize;
    }

    public void setBannerVisible(boolean bannerVisible) {
        this.bannerVisible = bannerVisible;
    }

    public boolean isBannerVisible() {
        return bannerVisible;
    }

    public void setBannerHidden(boolean bannerHidden) {
        this.bannerHidden = bannerHidden;
    }

    public boolean isBannerHidden() {
        return bannerHidden;
    }

    public void setBannerLoaded(boolean bannerLoaded) {
        this.bannerLoaded = bannerLoaded;
    }

    public boolean isBannerLoaded() {
        return bannerLoaded;
    }

    public Point getBannerPosition() {
        return bannerPosition;
    }

    public void setInterstitialLoadAllowed(boolean _interstitialLoadAllowed) {
        interstitialLoadAllowed = _interstitialLoadAllowed;
    }

    public void setInterstitialAfterLoad(boolean _interstitialAfterLoad) {
        interstitialAfterLoad = _interstitialAfterLoad;
    }

    public boolean isInterstitialLoadAllowed() {
        return interstitialLoadAllowed;
    }

    public void setInterstitialReady(boolean _interstitialReady) {
        interstitialReady = _interstitialReady;
    }

    public boolean isInterstitialAfterLoad()
    {
        return interstitialAfterLoad;
    }

    public boolean isInterstitialReady() {
        return interstitialReady;
    }

}
