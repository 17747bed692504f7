/*
 * Answers the push SDK's ICallBackResultService callbacks and also serves as a MapperFunction and
 * a resolver. Each role reads the single delegate field as a different type. The push callbacks
 * expect an OppoPushTarget, apply expects a MapperFunction, and resolve expects a Resolver. The
 * delegate must therefore match the methods a given instance is used for. All push callbacks
 * except onRegister only log.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.heytap.msp.push.callback.ICallBackResultService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OppoPushCallback implements ICallBackResultService, MapperFunction {
    public Object delegate;

    public OppoPushCallback(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Leaves delegate null. resolve throws until delegate is assigned, and the other methods fail
     * when they cast or use it.
     */
    public OppoPushCallback() {
    }

    @Override
    public final void onError(int code, @Nullable String message) {
        OppoPushTarget pushTarget = (OppoPushTarget) this.delegate;
        pushTarget.getClass();
        SolarLog.logError("OppoPushTarget", "onError: " + code + ", " + message, null);
    }

    @Override
    public final void onGetNotificationStatus(int code, int status) {
        OppoPushTarget pushTarget = (OppoPushTarget) this.delegate;
        pushTarget.getClass();
        SolarLog.logDebug("OppoPushTarget", "onGetNotificationStatus");
    }

    @Override
    public final void onGetPushStatus(int code, int status) {
        OppoPushTarget pushTarget = (OppoPushTarget) this.delegate;
        pushTarget.getClass();
        SolarLog.logDebug("OppoPushTarget", "onGetPushStatus");
    }

    @Override
    public final void onRegister(int code, @Nullable String registerId) {
        OppoPushTarget pushTarget = (OppoPushTarget) this.delegate;
        // Registration counts as failed when the code is non-zero or the id is null or empty. In
        // that case the failure is only logged.
        if (code != 0 || registerId == null || StringUtils.isEmpty(registerId)) {
            pushTarget.getClass();
            SolarLog.logDebug("OppoPushTarget", "onRegister fail responseCode: " + code);
            return;
        }
        // On success the id goes to the shared static token listener, tagged with the constant 6.
        // If no listener is set, the id is dropped and success is still logged.
        PushTokenListener clocks = OppoPushTarget.clocks;
        if (clocks != null) {
            clocks.onTokenReceived(6, registerId);
        }
        pushTarget.getClass();
        SolarLog.logDebug("OppoPushTarget", "onRegister success");
    }

    @Override
    public final void onSetPushTime(int code, @Nullable String message) {
        OppoPushTarget pushTarget = (OppoPushTarget) this.delegate;
        pushTarget.getClass();
        SolarLog.logDebug("OppoPushTarget", "onSetPushTime");
    }

    @Override
    public final void onUnRegister(int code) {
        OppoPushTarget pushTarget = (OppoPushTarget) this.delegate;
        pushTarget.getClass();
        SolarLog.logDebug("OppoPushTarget", "onUnRegister");
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // Applies the delegate mapper and wraps the Iterable it returns in an IterableSource. A
        // null Iterable fails with the given message.
        Iterable iter = (Iterable) ((MapperFunction) this.delegate).apply(obj);
        NullChecks.requireNonNull(iter, "The mapper returned a null Iterable");
        return new IterableSource(iter);
    }

    @Nullable
    public final ContainingClass resolve(@NotNull ClassInfo classInfo) {
        Resolver resolver = (Resolver) this.delegate;
        // A null delegate is reported as an uninitialized "resolver" property, and the method
        // never returns.
        if (resolver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resolver");
            throw null;
        }
        return resolver.resolve(classInfo);
    }
}
