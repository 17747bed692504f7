/*
 * Implements HubApi by forwarding each call to the single io.sentry.q delegate given to the
 * constructor; it keeps no other state and adds no logic. Almost every method passes its arguments
 * straight through and returns the delegate's result unchanged. getScope is the exception: it
 * reads the delegate's field a directly instead of calling a method. The class is marked
 * deprecated, as is its clone method.
 */
package unnamed;

import io.sentry.SentryOptions;
import io.sentry.SentryReplayEvent;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Deprecated
public final class SentryHubWrapper implements HubApi {
    /**
     * Set once in the constructor and never replaced, so every forwarded call reaches the same
     * object.
     */
    @NotNull
    public final io.sentry.q delegate;

    public void a(@NotNull io.sentry.a item) {
        this.delegate.a(item);
    }

    public void close(boolean z) {
        this.delegate.close(z);
    }

    public void d(long j) {
        this.delegate.d(j);
    }

    @NotNull
    public SentryOptions getOptions() {
        return this.delegate.getOptions();
    }

    @ApiStatus.Internal
    @NotNull
    public io.sentry.f getScope() {
        // Returns the same object the delegate holds in its field a; no method on the delegate is
        // called.
        return this.delegate.a;
    }

    public boolean h() {
        return this.delegate.h();
    }

    @ApiStatus.Internal
    @Nullable
    public io.sentry.transport.m i() {
        return this.delegate.i();
    }

    public boolean isEnabled() {
        return this.delegate.isEnabled();
    }

    @ApiStatus.Internal
    @Nullable
    public zh1 j() {
        return this.delegate.j();
    }

    public void k() {
        this.delegate.k();
    }

    public void m() {
        this.delegate.m();
    }

    public void x(@NotNull SentryEventSink sentryEventSink) {
        this.delegate.x(sentryEventSink);
    }

    // The given name is not forwarded; the delegate is always asked for the current scopes.
    @NotNull
    public ScopesApi z(@NotNull String str) {
        return this.delegate.z("getCurrentScopes");
    }

    public SentryHubWrapper(@NotNull io.sentry.q delegate) {
        this.delegate = delegate;
    }

    public void n(@NotNull io.sentry.a item, @Nullable EmptyHint hint) {
        this.delegate.n(item, hint);
    }

    @NotNull
    public io.sentry.protocol.q u(@NotNull io.sentry.w item, @Nullable EmptyHint hint) {
        return this.delegate.u(item, hint);
    }

    @Deprecated
    @NotNull
    public HubApi clone() {
        // The clone comes from the delegate and is returned as is, not wrapped in a new
        // SentryHubWrapper.
        return this.delegate.clone();
    }

    @NotNull
    public io.sentry.protocol.q t(@NotNull SentryReplayEvent sentryReplayEvent, @Nullable EmptyHint hint) {
        return this.delegate.t(sentryReplayEvent, hint);
    }

    @NotNull
    public io.sentry.protocol.q v(@NotNull io.sentry.protocol.e item) {
        return this.delegate.v(item);
    }

    @ApiStatus.Internal
    @NotNull
    public io.sentry.protocol.q y(@NotNull io.sentry.protocol.x item, @Nullable io.sentry.e0 context, @Nullable EmptyHint hint, @Nullable io.sentry.m data) {
        return this.delegate.y(item, context, hint, data);
    }

    @NotNull
    public io.sentry.protocol.q o(@NotNull CheckInEvent checkInEvent, @Nullable EmptyHint hint) {
        return this.delegate.o(checkInEvent, hint);
    }

    @NotNull
    public io.sentry.protocol.q l(@NotNull io.sentry.k item) {
        return this.delegate.l(item);
    }

    @NotNull
    public zh1 q(@NotNull q04 context, @NotNull s04 options) {
        return this.delegate.q(context, options);
    }
}
