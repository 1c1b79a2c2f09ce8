/*
 * Update-dialog button listener that sends the player to the store page of packageId when the
 * Google Play store app is installed, and otherwise opens the given uri as a plain url.
 */
package com.belvirex.FruitSlots;

import android.content.DialogInterface;
import android.net.Uri;

class PlayButtonListener implements DialogInterface.OnClickListener {
    final FruitSlots game;
    private final String packageId;
    private final Uri uri;

    PlayButtonListener(FruitSlots gameInstance, String packageId, Uri uri) {
        game = gameInstance;
        this.packageId = packageId;
        this.uri = uri;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Opens the store page when Google Play is installed, else the update url.
        if (FruitSlots.isPackageInstalled("com.android.vending")) {
            // The store route needs only the package id; the uri is read only on the fallback
            // path.
            game.openMarketPage(packageId);
        } else {
            game.openUrl(uri.toString());
        }
    }
}
