package com.belvirex.FruitSlots;

import com.google.android.gms.ads.AdListener;

/**
 * Hands the ad events of the banner or of the interstitial to the game.
 */
class AdEventListener extends AdListener {
    /**
     * Type codes handed back to the game with every event.
     */
    static final int BANNER = 0;
    static final int INTERSTITIAL = 1;

    final FruitSlots game;
    private final int type;

    AdEventListener(FruitSlots game, int type) {
        this.game = game;
        this.type = type;
    }

    @Override
    public void onAdLoaded() {
        game.handleAdLoaded(type);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        game.handleAdFailedToLoad(type, errorCode);
    }

    /**
     * A closed ad is always followed by a reload of the same type.
     */
    @Override
    public void onAdClosed() {
        game.reloadAd(type);
    }
}
