/*
 * Promo-dialog button listener that opens its uri, converted to a string, through the game; it
 * does not dismiss the dialog itself.
 */
package com.belvirex.FruitSlots;

import android.content.DialogInterface;
import android.net.Uri;

class PromoButtonListener implements DialogInterface.OnClickListener {
    final FruitSlots game;
    private final Uri uri;

    PromoButtonListener(FruitSlots gameInstance, Uri uri) {
        game = gameInstance;
        this.uri = uri;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Opens the promoted game's url.
        game.openUrl(uri.toString());
    }
}
