/*
 * Do-nothing ReplayApi. Every capture method ignores its arguments and returns the same constant
 * io.sentry.protocol.q.b. getTransport returns null, isEnabled returns false, and close, flush and
 * onSessionChanged do nothing. isRecording is not overridden, so the interface default of true
 * still applies.
 */
package unnamed;

import io.sentry.SentryReplayEvent;
import io.sentry.Session;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NoOpReplayApi implements ReplayApi {
    /**
     * Holds no state, so this one shared instance serves every caller.
     */
    public static final NoOpReplayApi INSTANCE = new NoOpReplayApi();

    @Override
    public final void onSessionChanged(@NotNull Session session, @Nullable EmptyHint hint) {
    }

    @Override
    @NotNull
    public final io.sentry.protocol.q captureEvent(@NotNull io.sentry.w event, @Nullable io.sentry.f scope, @Nullable EmptyHint hint) {
        // Nothing is recorded or sent; event, scope and hint are ignored.
        return io.sentry.protocol.q.b;
    }

    @Override
    @NotNull
    public final io.sentry.protocol.q captureUserFeedback(@NotNull io.sentry.protocol.e userFeedback, @NotNull io.sentry.f scope) {
        return io.sentry.protocol.q.b;
    }

    @Override
    public final void close(boolean z) {
    }

    @Override
    public final void flush(long j) {
    }

    @Override
    @NotNull
    public final io.sentry.protocol.q captureReplayEvent(@NotNull SentryReplayEvent sentryReplayEvent, @Nullable io.sentry.f scope, @Nullable EmptyHint hint) {
        return io.sentry.protocol.q.b;
    }

    @Override
    @NotNull
    public final io.sentry.protocol.q captureTransactionEnvelope(@NotNull io.sentry.protocol.x transaction, @Nullable io.sentry.e0 traceContext, @Nullable io.sentry.f scope, @Nullable EmptyHint hint, @Nullable io.sentry.m profilingData) {
        return io.sentry.protocol.q.b;
    }

    @Override
    @Nullable
    public final io.sentry.transport.m getTransport() {
        // Callers must cope with this null transport.
        return null;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    @NotNull
    public final io.sentry.protocol.q captureCheckIn(@NotNull io.sentry.k checkIn) {
        return io.sentry.protocol.q.b;
    }

    @Override
    public final io.sentry.protocol.q captureProfile(@NotNull CheckInEvent checkInEvent, @Nullable EmptyHint hint) {
        return io.sentry.protocol.q.b;
    }
}
