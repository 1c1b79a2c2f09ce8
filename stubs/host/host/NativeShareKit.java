package host;

import com.belvirex.FruitSlots.LDJniShareKitHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native game's share kit side (the cocos2dcpp library, not in this
 * repository): a Robolectric shadow answering LDJniShareKitHelper's native methods, like
 * NativeGame.
 */
@Implements(LDJniShareKitHelper.class)
public class NativeShareKit {
    @Implementation
    protected static String getWechatAppID() {
        return NativeGame.text("getWechatAppID");
    }

    @Implementation
    protected static void didShare(int state) {
        NativeGame.heard("didShare", state);
    }

    @Implementation
    protected static void didShareFailed(int shareType, String error) {
        NativeGame.heard("didShareFailed", shareType, error);
    }

    @Implementation
    protected static void didShowShareUI() {
        NativeGame.heard("didShowShareUI");
    }
}
