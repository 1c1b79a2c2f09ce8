/*
 * Shows one interstitial, choosing which ad source goes first from the native priority.
 */
package com.belvirex.FruitSlots;

// 显示插屏广告任务 | Interstitial show task
class InterstitialShowTask implements Runnable {

    @Override
    public void run() {
        // 确定当前设备插屏广告展示的层级 | Determine the interstitial show priority level
        if (LDJniHelper.getInterstitialPriority() == GameSettings.LEVEL_5) {
            if (AdManager.getInstance().isReady()) {
                AdManager.getInstance().show();
            } else {
                // At LEVEL_5 the result of this fallback is ignored.
                FruitSlots.getInstance().showInterstitialIfLoaded();
            }
        } else {
            // Below LEVEL_5 the game's own interstitial goes first, and AdManager shows only when
            // that call returns false.
            boolean interstitial_status = FruitSlots.getInstance().showInterstitialIfLoaded();

            if (!interstitial_status) {
                AdManager.getInstance().show();
            }
        }
    }
}
