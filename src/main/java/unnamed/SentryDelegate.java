/*
 * Implements the hub interface as a stateless singleton. Every call looks up the current hub from
 * HubHolder and forwards to it, so callers can hold one object while the hub behind it changes.
 * Most methods return whatever the current hub returns. A few differ: close ignores its flag and
 * closes through the holder, isEnabled asks the holder instead of the hub, the unhinted
 * addBreadcrumb supplies a fresh EmptyHint, and withTag replaces its argument.
 */
package unnamed;

import io.sentry.SentryOptions;
import io.sentry.SentryReplayEvent;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SentryDelegate implements EventHub {

    /**
     * The single shared instance. It has no fields, so sharing it carries no state between
     * callers.
     */
    public static final SentryDelegate INSTANCE = new SentryDelegate();

    @Override
    @Deprecated
    @NotNull
    public final LegacyHub clone() {
        // Deprecated. The result comes from the current hub's own clone, so it is a LegacyHub
        // rather than another delegate.
        return HubHolder.getHub().clone();
    }

    @Override
    public final void addBreadcrumb(@NotNull io.sentry.a breadcrumb) {
        // Routes through the hinted overload with a new empty hint, so both breadcrumb paths reach
        // the hub the same way.
        addBreadcrumbWithHint(breadcrumb, new EmptyHint());
    }

    @Override
    public final void close(boolean isRelease) {
        // The isRelease flag is not passed on, so HubHolder.close runs the same way for either
        // value.
        HubHolder.close();
    }

    @Override
    public final void flush(long timeoutMillis) {
        // Forwards the timeout unchanged. How long the wait lasts is up to the hub.
        HubHolder.getHub().flush(timeoutMillis);
    }

    @Override
    @NotNull
    public final SentryOptions getOptions() {
        return HubHolder.getHub().getOptions();
    }

    @Override
    @ApiStatus.Internal
    @NotNull
    public final io.sentry.f getScope() {
        return HubHolder.getHub().getScope();
    }

    @Override
    public final boolean isActive() {
        return HubHolder.getHub().isActive();
    }

    @Override
    @ApiStatus.Internal
    @Nullable
    public final io.sentry.transport.m getTransport() {
        return HubHolder.getHub().getTransport();
    }

    @Override
    public final boolean isEnabled() {
        // Asks HubHolder directly, unlike isActive, which asks the current hub.
        return HubHolder.isEnabled();
    }

    @Override
    @ApiStatus.Internal
    @Nullable
    public final SentrySpan2 getSpan() {
        return HubHolder.getHub().getSpan();
    }

    @Override
    public final void shutdown() {
        // shutdown and endSession each act only on the hub that is current at the moment of the
        // call.
        HubHolder.getHub().shutdown();
    }

    @Override
    @NotNull
    public final io.sentry.protocol.q captureEnvelope(@NotNull io.sentry.k envelope) {
        return HubHolder.getHub().captureEnvelope(envelope);
    }

    @Override
    public final void endSession() {
        HubHolder.getHub().endSession();
    }

    @Override
    public final void addBreadcrumbWithHint(@NotNull io.sentry.a breadcrumb, @Nullable EmptyHint hint) {
        // Every other breadcrumb path ends here. A null hint is passed through as given.
        HubHolder.getHub().addBreadcrumbWithHint(breadcrumb, hint);
    }

    @Override
    @ApiStatus.Internal
    @NotNull
    public final io.sentry.protocol.q captureEvent(@NotNull CheckInEvent event, @Nullable EmptyHint hint) {
        return HubHolder.getHub().captureEvent(event, hint);
    }

    @Override
    @NotNull
    public final SentrySpan2 startTransaction(@NotNull SpanStartContext transactionContext, @NotNull SpanStartOptions transactionOptions) {
        return HubHolder.getHub().startTransaction(transactionContext, transactionOptions);
    }

    @Override
    @NotNull
    public final io.sentry.protocol.q captureErrorEvent(@NotNull io.sentry.protocol.e event) {
        return HubHolder.getHub().captureErrorEvent(event);
    }

    @Override
    @NotNull
    public final io.sentry.protocol.q captureRawEvent(@NotNull io.sentry.protocol.e event) {
        return HubHolder.getHub().captureRawEvent(event);
    }

    @Override
    @NotNull
    public final io.sentry.protocol.q captureReplay(@NotNull SentryReplayEvent replay, @Nullable EmptyHint hint) {
        return HubHolder.getHub().captureReplay(replay, hint);
    }

    @Override
    @NotNull
    public final io.sentry.protocol.q captureTransaction(@NotNull io.sentry.w transaction, @Nullable EmptyHint hint) {
        return HubHolder.getHub().captureTransaction(transaction, hint);
    }

    @Override
    @NotNull
    public final io.sentry.protocol.q captureSentryEvent(@NotNull io.sentry.protocol.e event) {
        return HubHolder.getHub().captureSentryEvent(event);
    }

    @Override
    public final void sendFeedback(@NotNull SentryEventSink feedback) {
        HubHolder.getHub().sendFeedback(feedback);
    }

    @Override
    @ApiStatus.Internal
    @NotNull
    public final io.sentry.protocol.q captureCheckIn(@NotNull io.sentry.protocol.x checkIn, @Nullable io.sentry.e0 scope, @Nullable EmptyHint hint, @Nullable io.sentry.m config) {
        // All four arguments are passed through unchanged, and the nullable ones may be null.
        return HubHolder.getHub().captureCheckIn(checkIn, scope, hint, config);
    }

    @Override
    @NotNull
    public final EventHub withTag(@NotNull String tag) {
        // The given tag is ignored; a fixed one is always passed on.
        return HubHolder.getHub().withTag("getCurrentScopes");
    }
}
