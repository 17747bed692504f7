package unnamed;

import android.content.Context;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import io.sentry.android.core.ActivityLifecycleIntegration;

/**
 * One class serves two callbacks. target and owner are cast to different types in each method, so
 * an instance suits only the callback it was built for.
 */
public final class PushActionCallback implements IPushActionListener,SentryEventSink {
    public final Object target;
    public final Object owner;

    public PushActionCallback(final Object target, final Object owner) {
        this.target = target;
        this.owner = owner;
    }

    @Override
    public void send(io.sentry.f scope) {
        ActivityLifecycleIntegration lifecycleIntegration = (ActivityLifecycleIntegration) target;
        lifecycleIntegration.getClass();
        scope.z(new io.sentry.android.core.e((SentrySpan2) owner, scope));
    }

    @Override
    public void onStateChanged(final int state) {
        final Context context = (Context) target;
        final VivoPushChannel this$0 = (VivoPushChannel) owner;
        Intrinsics.checkNotNullParameter((Object) this$0, "this$0");
        // State 0 is treated as success. Only a non-blank regId is passed on, with code 10, and
        // only when a callback is set.
        if (state == 0) {
            final String regId = PushClient.getInstance(context).getRegId();
            SolarLogger.logDebug("VPushTarget", "turn on push success!");
            if (regId != null) {
                if (!StringUtils2.isBlank((CharSequence)regId)) {
                    final Clocks callback = VivoPushChannel.callback;
                    if (callback != null) {
                        callback.onPushToken(10, regId);
                    }
                }
            }
        }
        else {
            SolarLogger.logDebug("VPushTarget", "turn on push fail, stateCode: " + state);
        }
    }
}
