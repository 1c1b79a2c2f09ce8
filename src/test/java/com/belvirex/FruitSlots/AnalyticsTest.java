/*
 * Robolectric tests of the analytics, online config, in-house promo and update paths, driven
 * through LDJniHelper, LDJniUmengHelper and UpdateDialogListener. Most tests write a JSON config
 * file, point the umeng.config property at it, trigger the call and run queued work with idle.
 * They then check the recorded Umeng lines, the config values, the dialogs shown or the intent
 * started. Tests under the zh qualifier exercise the Chinese branch. defaultConfig clears the
 * property after each test, so a test starts without a config file unless it writes one.
 */
package com.belvirex.FruitSlots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.umeng.update.UpdateResponse;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.Trace;

public class AnalyticsTest extends AppCase {
    @After
    public void defaultConfig() {
        System.clearProperty("umeng.config");
    }

    /** Points the online config at a file holding the JSON, single quotes standing for double ones. */
    static void config(String json) throws Exception {
        File file = File.createTempFile("config", ".json");
        // Quotes are swapped before writing, e.g. {'Level': 7} is written as {"Level": 7}, encoded
        // as UTF-8.
        Files.write(file.toPath(), json.replace('\'', '"').getBytes("UTF-8"));
        System.setProperty("umeng.config", file.getPath());
    }

    private static int dialogs() {
        // Counts every dialog shown during the test, not just the latest, so a second dialog of
        // the same kind makes the count 2.
        return ShadowDialog.getShownDialogs().size();
    }

    @Test
    public void recordsEventsPagesAndTimedPairs() {
        // Cleared so only the calls below are compared, in order.
        Trace.lines.clear();
        LDJniHelper.umengReportEvent("level_up");
        LDJniUmengHelper.beginLogPageView("menu");
        LDJniUmengHelper.beginEvent("spin");
        LDJniUmengHelper.beginEvent("bet", "ten");
        idle();
        // Advances the main looper's clock by 1500 ms, the duration then seen on every timed end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        LDJniUmengHelper.endLogPageView("menu");
        LDJniUmengHelper.endEvent("spin");
        LDJniUmengHelper.endEvent("bet", "ten");
        // An end whose label no begin used, five instead of ten, is recorded as having no begin.
        LDJniUmengHelper.endEvent("bet", "five");
        LDJniUmengHelper.event("win");
        LDJniUmengHelper.event("win", "big");
        LDJniUmengHelper.event("win", 100);
        LDJniUmengHelper.event("win", "big", 100);
        LDJniUmengHelper.eventDuration("round", 900);
        LDJniUmengHelper.eventDuration("round", "fast", 400);
        // Three keys but two values: the extra key is dropped, giving {item=coins, price=0.99}.
        LDJniUmengHelper.event("buy", new String[] {"item", "price", "extra"}, new String[] {"coins", "0.99"});
        idle();
        assertEquals(Arrays.asList("umeng <- onEvent(level_up)", "umeng <- onPageStart(menu)", "umeng <- onEventBegin(spin)",
                "umeng <- onEventBegin(bet, ten)", "umeng <- onPageEnd(menu, 1500 ms)", "umeng <- onEventEnd(spin, 1500 ms)",
                "umeng <- onEventEnd(bet, ten, 1500 ms)", "umeng <- onEventEnd(bet, five, no begin)", "umeng <- onEvent(win)",
                "umeng <- onEvent(win, big)", "umeng <- onEvent(win, 100)", "umeng <- onEvent(win, big, 100)",
                "umeng <- onEventDuration(round, 900 ms)", "umeng <- onEventDuration(round, fast, 400 ms)",
                "umeng <- onEvent(buy, {item=coins, price=0.99})"), Trace.lines);
    }

    @Test
    public void updatesTheOnlineConfigAndAnswersItsParams() throws Exception {
        config("{'AdmobBannerID': 'banner-from-config', 'Level': 7}");
        LDJniUmengHelper.updateOnlineConfig();
        idle();
        assertEquals("banner-from-config", LDJniUmengHelper.getConfigParams("AdmobBannerID"));
        // A number in the config comes back as its text, 7 as "7".
        assertEquals("7", LDJniUmengHelper.getConfigParams("Level"));
        // A missing key answers an empty string, not null.
        assertEquals("", LDJniUmengHelper.getConfigParams("Missing"));
    }

    @Test
    public void adUnitIdsComeFromTheOnlineConfigWhenLongEnoughAndChanged() throws Exception {
        config("{'AdmobBannerID': 'banner-from-config', 'AdmobInterstitialID': 'short'}");
        LDJniHelper.initInterstitalAd();
        LDJniHelper.showBannerAd();
        idle();
        // The interstitial id 'short' is passed over, so the default id is loaded, while the
        // longer banner id from the config is used.
        assertTrue(Trace.lines.contains("admob <- InterstitialAd.loadAd(ca-app-pub-0000000000000000/1000000002)"));
        assertTrue(Trace.lines.contains("admob <- AdView.loadAd(banner-from-config)"));
        // The config has not changed since it was last read, so refreshing reports no change.
        assertFalse(AdConfig.getInstance().refreshConfig(activity));
        // A new, long enough interstitial id replaces the old one once the online config updates,
        // and the banner id stays.
        config("{'AdmobBannerID': 'banner-from-config', 'AdmobInterstitialID': 'interstitial-arrived'}");
        LDJniUmengHelper.updateOnlineConfig();
        idle();
        assertEquals("interstitial-arrived", AdConfig.getInstance().getInterstitialId());
        assertEquals("banner-from-config", AdConfig.getInstance().getBannerId());
    }

    @Test
    public void showsTheInHousePromoOnceWithItsButtons() throws Exception {
        // With no config file written, the promo still shows, with the title, message and buttons
        // checked below.
        LDJniHelper.showInHouseAd();
        idle();
        assertEquals("Berry Slots", shadowOf(dialog()).getTitle());
        assertEquals("Try our new slot game!", shadowOf(dialog()).getMessage());
        assertEquals("Cancel", dialog().getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        // The positive button starts an intent carrying the promo url.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("http://example.com/berryslots", started().getDataString());
        // A second call shows nothing new, so the shown-dialog count stays at 1.
        LDJniHelper.showInHouseAd();
        idle();
        assertEquals(1, dialogs());
    }

    @Test
    @Config(qualifiers = "zh")
    public void promoTakesTheDeviceLanguagesBlockWithDefaultTexts() throws Exception {
        // Both language blocks carry only a package id and url, so on a zh device the title and
        // message are the Chinese defaults.
        config("{'InHouseAd': {'English': {'PackageId': 'a.b', 'Url': 'http://en'}, 'Chinese': {'PackageId': 'a.b', 'Url': 'http://zh'}}}");
        LDJniHelper.showInHouseAd();
        idle();
        assertEquals("推荐游戏", shadowOf(dialog()).getTitle());
        assertEquals("推荐新游戏！", shadowOf(dialog()).getMessage());
        // Cancel only dismisses the dialog and starts no activity.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog().isShowing());
        assertNull(started());
    }

    @Test
    public void noPromoForAnInstalledGameOrAMissingField() throws Exception {
        // First case: the block has no Url, so no promo shows.
        config("{'InHouseAd': {'English': {'PackageId': 'com.example.berryslots'}}}");
        LDJniHelper.showInHouseAd();
        idle();
        // Second case: the block has no PackageId.
        config("{'InHouseAd': {'English': {'Url': 'http://example.com/berryslots'}}}");
        LDJniUmengHelper.updateOnlineConfig();
        LDJniHelper.showInHouseAd();
        idle();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.berryslots";
        // Third case: the config is cleared and that package is installed, so the promo is
        // skipped.
        shadowOf(activity.getPackageManager()).installPackage(installed);
        System.clearProperty("umeng.config");
        LDJniUmengHelper.updateOnlineConfig();
        LDJniHelper.showInHouseAd();
        idle();
        assertEquals(0, dialogs());
        // No promo was marked as shown after all three attempts.
        assertFalse(activity.inHouseAdShown);
    }

    @Test
    public void aNewerNewVersionForcesTheUpdateDialogWhoseButtonOpensTheStore() throws Exception {
        // UpdateVersionCode 11 counts as newer here, so a dialog that cannot be cancelled appears.
        config("{'NewVersion': {'English': {'UpdateVersionCode': 11, 'UpdateUrl': 'http://example.com/new.apk', 'UpdatePackageId': 'com.belvirex.FruitSlots'}}}");
        LDJniHelper.checkUpdate();
        idle();
        assertEquals("New Version", shadowOf(dialog()).getTitle());
        assertEquals("New version found, please update to latest version.", shadowOf(dialog()).getMessage());
        assertFalse(shadowOf(dialog()).isCancelable());
        // Without the Play store installed, the button opens UpdateUrl.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("http://example.com/new.apk", started().getDataString());
        // Once the Play store is installed, the same button opens the market page of
        // UpdatePackageId instead.
        host.PlayStore.install();
        LDJniHelper.checkUpdate();
        idle();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.belvirex.FruitSlots", started().getDataString());
    }

    @Test
    public void otherwiseTheUpdateAgentsNewerAnswerShowsItsLog() throws Exception {
        // The doubled escapes leave \' in the text, which the quote swap turns into \", so
        // UpdateLog holds the JSON text {"English": "More fruit"}, and its English entry becomes a
        // cancelable dialog's message.
        config("{'NewVersion': {'English': {'UpdateVersionCode': 11}}, 'Update': {'VersionCode': 11, 'UpdateLog': '{\\'English\\': \\'More fruit\\'}'}}");
        LDJniHelper.checkUpdate();
        idle();
        assertEquals("More fruit", shadowOf(dialog()).getMessage());
        assertTrue(shadowOf(dialog()).isCancelable());
        // VersionCode 10 is not newer, so no second dialog appears and the count stays at 1.
        config("{'Update': {'VersionCode': 10, 'UpdateLog': 'Same'}}");
        LDJniHelper.checkUpdate();
        idle();
        assertEquals(1, dialogs());
    }

    @Test
    @Config(qualifiers = "zh")
    public void checkForUpdateReadsTheChineseBlockForAChineseDevice() throws Exception {
        // A zh device reads the Chinese block, so the button opens that block's url, not the
        // English one.
        config("{'NewVersion': {'English': {'UpdateVersionCode': 11, 'UpdateUrl': 'http://en', 'UpdatePackageId': 'x'},"
                + " 'Chinese': {'UpdateVersionCode': 11, 'UpdateUrl': 'http://zh', 'UpdatePackageId': 'x'}}}");
        LDJniHelper.checkUpdate();
        idle();
        assertEquals("全新版本", shadowOf(dialog()).getTitle());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("http://zh", started().getDataString());
    }

    @Test
    public void theUpdateLogFollowsTheLanguageAndFallsBackToTheFixedTextInIt() {
        // Cases: the English entry wins; without one the Default entry is used; an empty object or
        // text that is not JSON falls back to the fixed message.
        String[] logs = {"{\"English\": \"en\", \"Default\": \"def\"}", "{\"Default\": \"def\", \"Chinese\": \"zh\"}", "{}", "plain words"};
        String[] shown = {"en", "def", "New version found, please update to latest version.", "New version found, please update to latest version."};
        for (int i = 0; i < logs.length; i++) {
            UpdateResponse response = new UpdateResponse();
            response.updateLog = logs[i];
            // Status 0 with a log shows a dialog each time.
            new UpdateDialogListener(activity).onUpdateReturned(0, response);
            assertEquals(shown[i], shadowOf(dialog()).getMessage());
        }
        // A non-zero status shows no dialog, so the count stays at one per log, 4.
        new UpdateDialogListener(activity).onUpdateReturned(1, new UpdateResponse());
        assertEquals(logs.length, dialogs());
    }
}
