/*
 * Shows the banner in the default placement that FruitSlots chooses.
 */
package com.belvirex.FruitSlots;

class ShowBannerTask implements Runnable {
    @Override
    public void run() {
        FruitSlots.getInstance().showDefaultBanner();
    }
}
