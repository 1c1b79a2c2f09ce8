/*
 * Covers the activity's start and teardown and the bridge calls outside billing: app facts and
 * folders, alerts and the waiting screen, the rate dialog, links and mail, saving to the album,
 * and calls expected to do nothing. Each bridge call is posted to the UI thread and checked after
 * idle() through dialogs, toasts, broadcasts, started intents or heard().
 */
package com.belvirex.FruitSlots;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;

import host.PlayStore;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Trace;

public class StartTest extends AppCase {
    @Test
    public void startsWithItsGlViewAndHandsOnTheLifecycle() throws Exception {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // These are in the order Launcher prints them: red 5, green 6, blue 5, alpha 0, depth 16,
        // stencil 8.
        assertArrayEquals(new int[] {5, 6, 5, 0, 16, 8}, ((Cocos2dxGLSurfaceView) content.getChildAt(0)).configSizes);
        // The last five trace lines come from onStart and onResume being handed on.
        assertEquals(Arrays.asList("chartboost <- onStart()", "umeng <- onResume()", "chartboost <- onResume()", "vungle <- onResume()",
                "adcolony <- resume()"), Trace.lines.subList(Trace.lines.size() - 5, Trace.lines.size()));
        // Billing and a banner are set up first so that teardown has a bound service and an AdView
        // to release.
        PlayStore.install();
        LDJniHelper.initIAP();
        LDJniHelper.showBannerAd();
        idle();
        Trace.lines.clear();
        controller.pause().stop().destroy();
        // Pause reaches every listed receiver before stop, and destroy reaches the AdView before
        // chartboost and vungle; umeng and adcolony get no stop or destroy.
        assertEquals(Arrays.asList("umeng <- onPause()", "admob <- AdView.pause()", "chartboost <- onPause()", "vungle <- onPause()",
                "adcolony <- pause()", "chartboost <- onStop()", "admob <- AdView.destroy()", "chartboost <- onDestroy()",
                "vungle <- onDestroy()"), Trace.lines);
        // Destroy unbinds exactly one service connection.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
    }

    @Test
    public void answersTheAppFacts() throws Exception {
        assertEquals("com.belvirex.FruitSlots", LDJniHelper.getAppPackageName());
        assertEquals("Fruit Slots", LDJniHelper.getAppName());
        assertEquals("1.0", LDJniHelper.getAppVersion());
        // The album folder sits under gamestudio and is named after the app; both folders exist by
        // the time their paths are returned.
        assertTrue(LDJniHelper.getImageAlbumFolderPath().endsWith("/gamestudio/Fruit Slots"));
        assertTrue(new File(LDJniHelper.getImageAlbumFolderPath()).isDirectory());
        assertTrue(new File(LDJniHelper.getLDAdKitFolderPath()).isDirectory());
        assertTrue(LDJniShareKitHelper.getShareImageFilePath().endsWith("/gamestudio/com.belvirex.FruitSlots/share.jpg"));
        assertTrue(LDJniHelper.isInstalledApp("com.belvirex.FruitSlots"));
        assertFalse(LDJniHelper.isInstalledApp("com.example.missing"));
        File file = new File(LDJniHelper.getLDAdKitFolderPath(), "old.png");
        assertTrue(file.createNewFile());
        LDJniHelper.deleteFile(file.getPath());
        assertFalse(file.exists());
        // Deleting a file that is already gone, or a null path, is expected not to throw.
        LDJniHelper.deleteFile(file.getPath());
        LDJniHelper.deleteFile(null);
    }

    @Test
    public void showsAlertsAndOneWaitingScreenUntilDismissed() {
        LDJniHelper.showAlert("Oops", "No coins left", "OK");
        idle();
        assertEquals("No coins left", shadowOf(dialog()).getMessage());
        assertEquals("OK", dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText());
        LDJniHelper.showWaitingScreen("Loading...");
        // The second waiting screen is asked for while the first is pending and is dropped, so
        // only the alert and Loading... are shown.
        LDJniHelper.showWaitingScreen("Saving...");
        idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        assertEquals(2, shown.size());
        ProgressDialog waiting = (ProgressDialog) shown.get(1);
        assertEquals("Loading...", shadowOf(waiting).getMessage());
        LDJniHelper.dismissWaitingScreen();
        idle();
        assertFalse(waiting.isShowing());
        // Once the first is dismissed, a new waiting screen can show, which makes three dialogs.
        LDJniHelper.showWaitingScreen("Saving...");
        idle();
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void eachRateButtonReachesItsOwnCallback() {
        LDJniHelper.showAlertRate("Enjoying the game?", "Rate", "Later");
        idle();
        // Later sits on the positive button and Rate on the negative one.
        assertEquals("Later", dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList("didPressRateLaterButton()"), heard());
        // Pressing Later starts no activity.
        assertNull(started());
        LDJniHelper.showAlertRate("Enjoying the game?", "Rate", "Later");
        idle();
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("didPressRateButton()", heard().get(1));
        // Rate and openRateUrl both open the app's own market page.
        assertEquals("market://details?id=com.belvirex.FruitSlots", started().getDataString());
        LDJniHelper.openRateUrl();
        idle();
        assertEquals("market://details?id=com.belvirex.FruitSlots", started().getDataString());
    }

    @Test
    public void opensLinksAndTheSupportMail() {
        LDJniHelper.openUrl("http://example.com/news");
        LDJniHelper.openAppStore("com.example.other");
        LDJniHelper.showMoreGamesPage();
        LDJniHelper.openSupportMail("help@example.com", "Feedback", "Hello\n", "Send with");
        idle();
        // Robolectric hands the started activities back latest first.
        Intent chooser = started();
        assertEquals("Send with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {"help@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The mail body is the given text, then the phone model line and the OS line.
        assertEquals("Hello\nPhone: " + android.os.Build.MODEL + "\nOS Version: 35," + android.os.Build.VERSION.RELEASE,
                mail.getStringExtra(Intent.EXTRA_TEXT));
        // The earlier starts follow: the more-games page, the market page for com.example.other,
        // then the first link.
        assertEquals("http://moreapps.example/android/More.htm", started().getDataString());
        assertEquals("market://details?id=com.example.other", started().getDataString());
        assertEquals("http://example.com/news", started().getDataString());
    }

    @Test
    public void openAppStoreFallsBackToTheWebPage() {
        // With activity checking on, a start that no activity resolves fails. Only the web page is
        // given a resolver, so the market intent fails and openAppStore falls back to the web
        // page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.other"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        LDJniHelper.openAppStore("com.example.other");
        idle();
        assertEquals(web.getData(), started().getData());
    }

    @Test
    public void tellsOfAnImageSavedToTheAlbum() {
        LDJniHelper.didSaveImageToAlbum("Saved to Fruit Slots");
        idle();
        assertEquals("Saved to Fruit Slots", ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_MEDIA_MOUNTED, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        LDJniHelper.saveImageToAlbumFailed("Could not save");
        idle();
        assertEquals("Could not save", ShadowToast.getTextOfLatestToast());
        // The failure shows its toast but tells the native game nothing, so only the success is
        // heard.
        assertEquals(Arrays.asList("didSaveImageToAlbum()"), heard());
    }

    @Test
    public void emptyCallsRunWithoutError() {
        // None of these calls may reach the native game, start an activity or finish the activity,
        // gameExit included.
        LDJniHelper.initLiMei();
        LDJniHelper.initTapjoy();
        LDJniHelper.initYouMiWall();
        LDJniHelper.initWapsAd();
        LDJniHelper.showTapjoyPointsWall();
        LDJniHelper.showTapjoyVideoAd();
        LDJniHelper.showLiMeiPointWall();
        LDJniHelper.showYouMiWall();
        LDJniHelper.showWapsWall();
        LDJniHelper.scheduleLocalNotification(60, "Come back");
        LDJniHelper.cancelAllLocalNotifications();
        LDJniHelper.gameExit();
        idle();
        assertTrue(heard().isEmpty());
        assertNull(started());
        assertFalse(activity.isFinishing());
    }
}
