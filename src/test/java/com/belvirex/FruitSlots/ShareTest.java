/*
 * Checks the share bridge. A share opens a chooser around a send intent, started for a result, and
 * that result comes back to the native game as didShare. Without initShareKit the share fails, and
 * results carrying other request codes do not reach the share kit.
 */
package com.belvirex.FruitSlots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import host.PlayStore;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

public class ShareTest extends AppCase {
    @Test
    public void sharesThroughTheSystemChooserAndTellsHowItEnded() throws Exception {
        File image = new File(LDJniShareKitHelper.getShareImageFilePath());
        assertTrue(image.createNewFile());
        LDJniShareKitHelper.initShareKit();
        // The subject comes first, then the text and the link joined by one space, and the image
        // goes as a file Uri.
        LDJniShareKitHelper.shareContent(2, "Big win", "I won 500 coins!", "http://example.com/game", image.getPath());
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Big win", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("I won 500 coins! http://example.com/game", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // RESULT_OK is reported as didShare(0) and RESULT_CANCELED as didShare(1).
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList("didShowShareUI()", "didShare(0)", "didShare(1)"), heard());
    }

    @Test
    public void aShareBeforeInitShareKitFails() {
        LDJniShareKitHelper.shareContent(2, "Big win", "I won!", "", "/no/such/image.png");
        idle();
        // didShowShareUI() is heard even though the share then fails, and the failure echoes the
        // first argument, 2.
        assertEquals(Arrays.asList("didShowShareUI()", "didShareFailed(2, The share kit is not initialized.)"), heard());
    }

    @Test
    public void onlyTheSharesResultReachesTheShareKit() throws Exception {
        // This unrelated request code must add nothing to heard(); the purchase failure for 10010
        // is the only call expected.
        shadowOf(activity).callOnActivityResult(4321, Activity.RESULT_OK, null);
        PlayStore.install();
        LDJniHelper.initIAP();
        idle();
        LDJniHelper.purchaseProduct("coins_100");
        idle();
        // 10010 is the purchase screen's request code.
        shadowOf(activity).callOnActivityResult(10010, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(Arrays.asList("purchaseProductFailed(coins_100, User canceled., 0)"), heard());
    }
}
