/*
 * Builds and shows a rating dialog titled with the app label. The constructor's second argument
 * labels the positive button, which leads to the rate-later notification. The third argument
 * labels the negative button, which leads to rating.
 */
package com.belvirex.FruitSlots;

import android.app.AlertDialog;

class RateDialogTask implements Runnable {

    private final String getRateContent;
    private final String getRateOk;
    private final String getRateLater;

    RateDialogTask(String rateContent, String laterLabel,  String okLabel) {
        getRateContent = rateContent;
        getRateOk = okLabel;
        getRateLater = laterLabel;
    }

    @Override
    public void run()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(FruitSlots.getInstance());
        builder.setTitle(FruitSlots.getInstance().getAppLabel())
                .setMessage(getRateContent)
                .setPositiveButton(getRateLater, new RateDialogPositiveListener(this))
                .setNegativeButton(getRateOk, new RateDialogNegativeListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }
}
