/*
 * Handles the result of turning on push. State 0 counts as success: the registration id is read
 * and, when it is non-blank, passed with code 10 to VivoPushChannel.messageHandler. Any other
 * state is logged with its code. target must be a Context and owner a VivoPushChannel, or the
 * casts throw.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

/**
 * Vivo push turn-on callback: target is the context and owner the push channel.
 */
public final class PushActionCallback implements IPushActionListener {
    public final Object target;
    public final Object owner;

    public PushActionCallback(final Object target, final Object owner) {
        this.target = target;
        this.owner = owner;
    }

    @Override
    public void onStateChanged(final int state) {
        final Context context = (Context) target;
        final VivoPushChannel this$0 = (VivoPushChannel) owner;
        Intrinsics.checkNotNullParameter((Object) this$0, "this$0");
        if (state == 0) {
            final String regId = PushClient.getInstance(context).getRegId();
            SolarLog.logDebug("VPushTarget", "turn on push success!");
            if (regId != null) {
                if (!KotlinStringUtils.isBlank((CharSequence)regId)) {
                    // The handler is a static field read at this moment; if it is unset, the id is
                    // dropped.
                    final PushTokenListener callback = VivoPushChannel.messageHandler;
                    if (callback != null) {
                        callback.onTokenReceived(10, regId);
                    }
                }
            }
        }
        else {
            SolarLog.logDebug("VPushTarget", "turn on push fail, stateCode: " + state);
        }
    }
}
