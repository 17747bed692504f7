/*
 * Interface for a client that captures events, transactions, user feedback, check-ins, replay
 * events and profiles, returning a protocol q value for each, plus session, flush, close, enabled
 * and transport hooks. isRecording is the only member with a body, and it answers true unless an
 * implementation overrides it.
 */
package unnamed;

import io.sentry.SentryReplayEvent;
import io.sentry.Session;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReplayApi {
    @ApiStatus.Internal
    default boolean isRecording() {
        return true;
    }

    @ApiStatus.Internal
    @Nullable
    io.sentry.transport.m getTransport();

    void close(boolean z);

    boolean isEnabled();

    void flush(long j);

    void onSessionChanged(@NotNull Session session, @Nullable EmptyHint hint);

    @NotNull
    io.sentry.protocol.q captureEvent(@NotNull io.sentry.w event, @Nullable io.sentry.f scope, @Nullable EmptyHint hint);

    @ApiStatus.Internal
    @NotNull
    io.sentry.protocol.q captureTransactionEnvelope(@NotNull io.sentry.protocol.x transaction, @Nullable io.sentry.e0 traceContext, @Nullable io.sentry.f scope, @Nullable EmptyHint hint, @Nullable io.sentry.m profilingData);

    @NotNull
    io.sentry.protocol.q captureUserFeedback(@NotNull io.sentry.protocol.e userFeedback, @NotNull io.sentry.f scope);

    @ApiStatus.Internal
    @NotNull
    io.sentry.protocol.q captureCheckIn(@NotNull io.sentry.k checkIn);

    @NotNull
    io.sentry.protocol.q captureReplayEvent(@NotNull SentryReplayEvent sentryReplayEvent, @Nullable io.sentry.f scope, @Nullable EmptyHint hint);

    /**
     * Unlike the other capture methods, which are marked NotNull, captureProfile may return null.
     */
    @Nullable
    io.sentry.protocol.q captureProfile(@NotNull CheckInEvent checkInEvent, @Nullable EmptyHint hint);
}
