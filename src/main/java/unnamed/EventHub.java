/*
 * Hub contract for reporting to Sentry. It covers breadcrumbs, sessions, spans and transactions,
 * flushing and closing, and capture calls for events, envelopes, replays, transactions, check-ins
 * and feedback, each returning an io.sentry.protocol.q. The default methods route into abstract
 * ones: submitFeedback forwards to sendFeedback, and captureRawEvent goes through
 * captureErrorEvent into captureSentryEvent. withTag returns another EventHub.
 */
package unnamed;

import io.sentry.SentryOptions;
import io.sentry.SentryReplayEvent;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EventHub {

    void addBreadcrumb(@NotNull io.sentry.a breadcrumb);

    /**
     * Returns a HubApi rather than an EventHub.
     */
    @Deprecated
    @NotNull HubApi clone();

    void close(boolean isRestarting);

    void flush(long timeoutMillis);

    @NotNull SentryOptions getOptions();

    @ApiStatus.Internal
    @NotNull io.sentry.f getScope();

    boolean isActive();

    @ApiStatus.Internal
    @Nullable
    io.sentry.transport.m getTransport();

    boolean isEnabled();

    @ApiStatus.Internal
    @Nullable
    SentrySpan2 getSpan();

    void startSession();

    @ApiStatus.Internal
    @NotNull io.sentry.protocol.q captureEnvelope(@NotNull io.sentry.k envelope);

    void endSession();

    void addBreadcrumbWithHint(@NotNull io.sentry.a breadcrumb, @Nullable EmptyHint hint);

    @NotNull io.sentry.protocol.q captureEvent(@NotNull CheckInEvent event, @Nullable EmptyHint hint);

    default void submitFeedback(@NotNull SentryEventSink feedback) {
        sendFeedback(feedback);
    }

    @NotNull
    SentrySpan2 startTransaction(@NotNull q04 transactionContexts, @NotNull s04 transactionOptions);

    @NotNull
    default io.sentry.protocol.q captureErrorEvent(@NotNull io.sentry.protocol.e event) {
        return captureSentryEvent(event);
    }

    @NotNull
    default io.sentry.protocol.q captureRawEvent(@NotNull io.sentry.protocol.e event) {
        return captureErrorEvent(event);
    }

    @NotNull io.sentry.protocol.q captureReplay(@NotNull SentryReplayEvent replay, @Nullable EmptyHint hint);

    @NotNull io.sentry.protocol.q captureTransaction(@NotNull io.sentry.w transaction, @Nullable EmptyHint hint);

    @NotNull io.sentry.protocol.q captureSentryEvent(@NotNull io.sentry.protocol.e event);

    /**
     * Defaults to false, so implementations that never drop events need not override it.
     */
    default boolean isIgnoringEvents() {
        return false;
    }

    void sendFeedback(@NotNull SentryEventSink feedback);

    @ApiStatus.Internal
    @NotNull io.sentry.protocol.q captureCheckIn(@NotNull io.sentry.protocol.x checkIn, @Nullable io.sentry.e0 monitorCfg, @Nullable EmptyHint hint, @Nullable io.sentry.m scopeCallback);

    @NotNull EventHub withTag(@NotNull String scopeName);
}
