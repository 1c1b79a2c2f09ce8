/*
 * Loads and plays rewarded videos across two optional networks and relays their callbacks to the
 * native side. loadAd registers this object as listener and requests a video from each network
 * whose manager has its started flag set. showAd plays a Vungle video if one is playable, and
 * otherwise an AdColony video. Every callback becomes a VideoAdEventTask posted to the GL thread,
 * tagged 0 for Vungle and 1 for AdColony.
 */
package com.belvirex.FruitSlots;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyListener;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

/**
 * Video ads of the started networks: Vungle is network 0 and goes first, AdColony is network 1.
 * Their events reach the native side with the network's index.
 */
public class VideoAdManager implements EventListener, AdColonyListener {
    static VideoAdManager instance = null;

    public static VideoAdManager getInstance() {
        if (instance == null) {
            instance = new VideoAdManager();
        }
        return instance;
    }

    public void loadAd() {
        if (SdkLifecycleManager.getInstance().started) {
            // The listener is registered before the request, so the request's callbacks find this
            // instance.
            VunglePub.getInstance().setEventListeners(this);
            VunglePub.getInstance().loadAd();
        }
        if (ServiceManager.getInstance().started) {
            AdColony.setListener(this);
            AdColony.requestVideo();
        }
    }

    public boolean isAvailable() {
        return isVungleReady() || isAdColonyReady();
    }

    public void showAd() {
        // Vungle is checked first, so when both networks have a video ready, AdColony is left
        // unused.
        if (isVungleReady()) {
            VunglePub.getInstance().playAd();
        } else if (isAdColonyReady()) {
            AdColony.showVideo();
        }
    }

    private boolean isVungleReady() {
        return SdkLifecycleManager.getInstance().started && VunglePub.getInstance().isAdPlayable();
    }

    private boolean isAdColonyReady() {
        return ServiceManager.getInstance().started && AdColony.isVideoReady();
    }

    private void tell(int event, int network) {
        // The native side is told on the GL thread, not on whatever thread the SDK called back on.
        FruitSlots.getInstance().runOnGLThread(new VideoAdEventTask(event, network));
    }

    @Override
    public void onCachedAdAvailable() {
        tell(VideoAdEventTask.CACHED, 0);
    }

    @Override
    public void onAdStart() {
        tell(VideoAdEventTask.SHOWN, 0);
    }

    @Override
    public void onAdEnd() {
        // An ended video is reported as completed and then as dismissed, in that order, as two
        // separate tasks; AdColony below does the same.
        tell(VideoAdEventTask.COMPLETED, 0);
        tell(VideoAdEventTask.DISMISSED, 0);
    }

    @Override
    public void onVideoReady() {
        tell(VideoAdEventTask.CACHED, 1);
    }

    @Override
    public void onVideoStarted() {
        tell(VideoAdEventTask.SHOWN, 1);
    }

    @Override
    public void onVideoFinished() {
        tell(VideoAdEventTask.COMPLETED, 1);
        tell(VideoAdEventTask.DISMISSED, 1);
    }
}
