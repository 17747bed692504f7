package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * The push channels' token callback (kind 13, set by PushManager): every form of the call records the
 * channel's type (Huawei 9, vivo 10, Aurora 11, OPPO 6) and token as the push token of this device.
 */
public final class Clocks {
    public final int kind;

    public Clocks(int kind) {
        this.kind = kind;
    }

    public final void onTokenReceived(int type, @NotNull String token) {
        PushManager.lastTokenType = type;
        PushManager.lastToken = token;
    }

    public final void onPushToken(int type, @NotNull String token) {
        onTokenReceived(type, token);
    }

    public final void record(int type, @NotNull String token) {
        onTokenReceived(type, token);
    }
}
