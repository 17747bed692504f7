/*
 * Runs a deferred update that copies a trace's two identifiers, as strings, into Sentry's native
 * NDK scope; the constructor stores a kind and two untyped values that run casts back.
 */
package unnamed;

import io.sentry.ndk.NativeScope;

/**
 * Hands a trace to the native Sentry scope (the Alipay result it also took is AlipayResultTask).
 */
public final class NativeScopeTraceRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public NativeScopeTraceRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only the default branch exists, so every kind value performs the native trace update.
        switch (this.kind) {
            default:
                io.sentry.android.ndk.b observer = (io.sentry.android.ndk.b) this.first;
                io.sentry.c0 sentryTrace = (io.sentry.c0) this.second;
                String sentryId = sentryTrace.a.toString();
                String spanId = sentryTrace.b_3.toString();
                observer.b.getClass();
                NativeScope.nativeSetTrace(sentryId, spanId);
                break;
        }
    }
}
