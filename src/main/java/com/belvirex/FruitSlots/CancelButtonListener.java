/*
 * Dialog button listener whose click just dismisses the dialog it came from and touches nothing
 * else.
 */
package com.belvirex.FruitSlots;

import android.content.DialogInterface;

class CancelButtonListener implements DialogInterface.OnClickListener {
    final FruitSlots game;

    CancelButtonListener(FruitSlots gameInstance) {
        game = gameInstance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the dialog.
        dialog.dismiss();
    }
}
