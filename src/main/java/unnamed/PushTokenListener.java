package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * The push channels' token callback (set by PushManager on the active channel): records the
 * channel's type (Huawei 9, vivo 10, Aurora 11, OPPO 6) and token as the push token of this device.
 */
public final class PushTokenListener {

    public final void onTokenReceived(int type, @NotNull String token) {
        PushManager.lastTokenType = type;
        PushManager.lastToken = token;
    }
}
