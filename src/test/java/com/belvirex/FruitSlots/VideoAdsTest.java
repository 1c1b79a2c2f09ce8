/*
 * Tests the video ad bridge with both networks on, with only the second on, and with neither.
 * restartWith changes the settings, clears the trace and builds a new activity under the new
 * settings.
 */
package com.belvirex.FruitSlots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import host.NativeGame;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Trace;

public class VideoAdsTest extends AppCase {
    private void restartWith(String vungle, String adColony) {
        NativeGame.settings.setProperty("isVungleEnable", vungle);
        NativeGame.settings.setProperty("isAdColonyEnable", adColony);
        Trace.lines.clear();
        controller = Robolectric.buildActivity(FruitSlots.class).setup();
    }

    @Test
    public void cachesAndPlaysAVideoOfTheFirstNetwork() {
        LDJniHelper.initVideoAds();
        idle();
        // Each enabled network reports its cache with its index: 0 for the first network and 1 for
        // the second.
        assertEquals(Arrays.asList("videoAdsDidCache(0)", "videoAdsDidCache(1)"), heard());
        assertTrue(LDJniHelper.isVideoAdAvailable());
        assertTrue(LDJniHelper.showVideoAd());
        idle();
        // A show plays on network 0, which caches again after the dismiss; entries 0 and 1 are the
        // caching done at init.
        assertEquals(Arrays.asList("videoAdsDidShow(0)", "videoAdsCompleted(0)", "videoAdsDidDismiss(0)", "videoAdsDidCache(0)"),
                heard().subList(2, 6));
    }

    @Test
    public void theSecondNetworkAnswersWithItsIndex() {
        restartWith("false", "true");
        LDJniHelper.initVideoAds();
        idle();
        assertTrue(LDJniHelper.showVideoAd());
        idle();
        assertEquals(Arrays.asList("videoAdsDidCache(1)", "videoAdsDidShow(1)", "videoAdsCompleted(1)", "videoAdsDidDismiss(1)",
                "videoAdsDidCache(1)"), heard());
        // With isVungleEnable false, index 1 still answers, and nothing reaches vungle.
        assertFalse(Trace.lines.toString().contains("vungle"));
    }

    @Test
    public void withBothNetworksOffNothingPlays() {
        restartWith("false", "false");
        LDJniHelper.initVideoAds();
        idle();
        assertFalse(LDJniHelper.isVideoAdAvailable());
        assertFalse(LDJniHelper.showVideoAd());
        idle();
        controller.pause();
        assertTrue(heard().isEmpty());
        // With both off, the lifecycle reaches only chartboost and umeng.
        assertEquals(Arrays.asList("chartboost <- startWithAppId(cb-app-id)", "chartboost <- onCreate()", "chartboost <- onStart()",
                "umeng <- onResume()", "chartboost <- onResume()", "umeng <- onPause()", "chartboost <- onPause()"), Trace.lines);
    }
}
