/*
 * Passes the stored URL, unchanged, to the FruitSlots instance's openUrl when run.
 */
package com.belvirex.FruitSlots;

class OpenUrlTask implements Runnable {
    private final String url;

    OpenUrlTask(String inUrl) {
        url = inUrl;
    }

    @Override
    public void run() {
        FruitSlots.getInstance().openUrl(url);
    }
}
