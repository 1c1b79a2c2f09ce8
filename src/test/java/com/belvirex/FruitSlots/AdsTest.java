/*
 * Robolectric tests of the ad layer, driven through the native-facing LDJniHelper entry points.
 * They check the banner container's layout, the lines heard() gives, the SDK lines recorded in
 * Trace, and whether an AdMob interstitial dialog is showing. Each test calls the helper, runs
 * queued work with idle, then asserts. The native settings and the umeng.config property decide
 * which ids and priorities are used, and defaultConfig clears that property after each test so one
 * test's config file does not reach the next.
 */
package com.belvirex.FruitSlots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import host.NativeGame;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.Trace;

public class AdsTest extends AppCase {
    @After
    public void defaultConfig() {
        System.clearProperty("umeng.config");
    }

    private ViewGroup bannerContainer() {
        // The banner sits in the view with id 1000, whose top padding the tests read as the
        // banner's y.
        return activity.findViewById(1000);
    }

    private static int count(String line) {
        // Counts exact matches, so repeated loads of the same ad unit show up as a count above 1.
        return Collections.frequency(Trace.lines, line);
    }

    private static boolean admobShowing() {
        // Only the latest dialog is checked, so an older dialog still open does not count.
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing();
    }

    @Test
    public void showsMovesAndHidesTheBanner() {
        LDJniHelper.initBannerAd();
        LDJniHelper.showBannerAd();
        idle();
        // On the first show, y is 0, and the height of 50 is sent before the will-show
        // notification.
        assertEquals(View.VISIBLE, bannerContainer().getChildAt(0).getVisibility());
        assertEquals(0, bannerContainer().getPaddingTop());
        assertEquals(Arrays.asList("setBannerAdHeightInternal(0.0, 50.0)", "postWillShowBannerAdNotification()"), heard());
        assertTrue(LDJniHelper.isDisplayingBannerAd());
        // With one argument, the value becomes the top padding, here 120.
        LDJniHelper.showBannerAd(120);
        idle();
        assertEquals(120, bannerContainer().getPaddingTop());
        // With two arguments, the second becomes the padding, here 200 rather than 10.
        LDJniHelper.showBannerAd(10, 200);
        idle();
        assertEquals(200, bannerContainer().getPaddingTop());
        LDJniHelper.showBannerAdOnBottom();
        idle();
        // Bottom placement puts the top at screen height minus the 50 pixel banner, e.g. 750 on an
        // 800 pixel tall screen.
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels - 50, bannerContainer().getPaddingTop());
        LDJniHelper.dismissBannerAd();
        idle();
        // Dismissing hides the view without removing it, so child 0 is still there.
        assertEquals(View.INVISIBLE, bannerContainer().getChildAt(0).getVisibility());
        assertEquals("postWillDismissBannerAdNotification()", heard().get(heard().size() - 1));
        assertFalse(LDJniHelper.isDisplayingBannerAd());
        LDJniHelper.showBannerAd();
        idle();
        // Showing again after a dismiss issues a second banner load, two in all.
        assertEquals(2, count("admob <- AdView.loadAd(ca-app-pub-0000000000000000/2000000001)"));
        assertTrue(LDJniHelper.isDisplayingBannerAd());
    }

    @Test
    public void bannerHeightGoesToNativeOnAMoveOnlyWhenYChanges() {
        LDJniHelper.showBannerAd(40);
        idle();
        // Trace is cleared so the earlier show's lines do not count.
        Trace.lines.clear();
        LDJniHelper.showBannerAd(40);
        idle();
        // A repeat show at the same y only sends the will-show notification again; the height goes
        // out again only once y moves to 60.
        assertEquals(Arrays.asList("postWillShowBannerAdNotification()"), heard());
        LDJniHelper.showBannerAd(60);
        idle();
        assertEquals(Arrays.asList("postWillShowBannerAdNotification()", "setBannerAdHeightInternal(60.0, 50.0)",
                "postWillShowBannerAdNotification()"), heard());
    }

    @Test
    public void showsTheAdMobInterstitialFirstAndLoadsTheNextAfterAClose() {
        LDJniHelper.initInterstitalAd();
        idle();
        // With the default priority the AdMob interstitial is taken first, and Chartboost shows
        // nothing.
        assertTrue(LDJniHelper.showInterstitialAd());
        idle();
        assertTrue(admobShowing());
        assertFalse(Trace.lines.contains("chartboost <- showed interstitial()"));
        // Closing the dialog triggers a reload, giving a second load of the same unit and a ready
        // ad again.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(2, count("admob <- InterstitialAd.loadAd(ca-app-pub-0000000000000000/2000000002)"));
        assertTrue(LDJniHelper.showInterstitialAd());
    }

    @Test
    public void showInterstitialAfterLoadShowsItOnceLoadedWithOneRequestOutstanding() {
        LDJniHelper.initInterstitalAd();
        // Armed before the load, so the ad shows by itself once loading finishes during idle.
        LDJniHelper.showInterstitialAfterLoad(true);
        LDJniHelper.prepareInterstitialAd();
        // Nothing shows before the queued work runs.
        assertFalse(admobShowing());
        idle();
        assertTrue(admobShowing());
        // init and prepare together still issue a single load request.
        assertEquals(1, count("admob <- InterstitialAd.loadAd(ca-app-pub-0000000000000000/2000000002)"));
    }

    @Test
    public void priorityFiveShowsTheSecondNetworkFirstAndBackClosesIt() {
        // Priority 5 puts Chartboost ahead of AdMob.
        NativeGame.settings.setProperty("getInterstitialPriority", "5");
        LDJniHelper.initInterstitalAd();
        idle();
        assertTrue(LDJniHelper.showInterstitialAd());
        idle();
        assertTrue(Trace.lines.contains("chartboost <- showed interstitial()"));
        assertFalse(admobShowing());
        // The first Back is taken by the Chartboost interstitial and closes it, and the activity
        // keeps running.
        activity.onBackPressed();
        assertTrue(Trace.lines.contains("chartboost <- closed interstitial()"));
        assertFalse(activity.isFinishing());
        // With nothing left to close, the second Back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyAdUnitIdsFailQuietlyAndALaterLoadStillRuns() throws Exception {
        // An empty JSON object as online config gives no ids, so only the emptied native defaults
        // remain.
        File config = File.createTempFile("config", ".json");
        Files.write(config.toPath(), "{}".getBytes());
        System.setProperty("umeng.config", config.getPath());
        NativeGame.settings.setProperty("getDefaultAdmobBannerID", "");
        NativeGame.settings.setProperty("getDefaultAdmobInterstitialID", "");
        NativeGame.settings.setProperty("getChartboostAppID", "");
        // The activity is rebuilt after the settings change so the new one starts with them.
        controller = Robolectric.buildActivity(FruitSlots.class).setup();
        activity = controller.get();
        LDJniHelper.initInterstitalAd();
        LDJniHelper.showBannerAd();
        idle();
        // With no id there is no interstitial to show, so this answers false.
        assertFalse(LDJniHelper.showInterstitialAd());
        assertFalse(LDJniHelper.isDisplayingBannerAd());
        idle();
        assertFalse(admobShowing());
        // Nothing reaches the native side: no height and no show notification.
        assertTrue(heard().isEmpty());
        Trace.lines.clear();
        // After clearing, a later prepare still issues a load, with an empty ad unit id.
        LDJniHelper.prepareInterstitialAd();
        idle();
        assertEquals(1, count("admob <- InterstitialAd.loadAd()"));
    }
}
