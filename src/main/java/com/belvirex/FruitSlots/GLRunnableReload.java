package com.belvirex.FruitSlots;

/**
 * GLRunnableBanner under the name that the banner's load uses: it tells the native side that the
 * banner is about to show.
 */
class GLRunnableReload extends GLRunnableBanner {
    GLRunnableReload(FruitSlots gameInstance) {
        super(gameInstance);
    }
}
