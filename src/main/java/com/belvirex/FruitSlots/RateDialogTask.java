package com.belvirex.FruitSlots;

import android.app.AlertDialog;

class RateDialogTask implements Runnable {

    private final String rateContent;
    private final String okLabel;
    private final String laterLabel;

    /**
     * The parameters come in content, later, ok order, unlike the field order, so check call sites
     * before reordering.
     */
    RateDialogTask(String rateContent, String laterLabel,  String okLabel) {
        this.rateContent = rateContent;
        this.okLabel = okLabel;
        this.laterLabel = laterLabel;
    }

    @Override
    public void run()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(FruitSlots.getInstance());
        builder.setTitle(FruitSlots.getInstance().getAppLabel())
                .setMessage(rateContent)
                .setPositiveButton(laterLabel, new RateDialogPositiveListener(this))
                .setNegativeButton(okLabel, new RateDialogNegativeListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }
}
