/*
 * A do-nothing Sentry span: setters and finish calls are ignored, getters return null or fresh
 * placeholder values, and isFinished stays false because finish changes nothing. startChildSpan
 * returns the same shared instance, so any tree of child spans collapses into this one object.
 */
package unnamed;

import io.sentry.Instrumenter;
import io.sentry.MeasurementUnit;
import io.sentry.SpanStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NoopSpan implements SentrySpan {
    public static final NoopSpan INSTANCE = new NoopSpan();

    @Override
    @NotNull
    public final io.sentry.c0 getSpanContext() {
        // Each call builds a new span context with the operation "op" rather than returning a
        // shared object.
        return new io.sentry.c0(io.sentry.protocol.q.b, io.sentry.d0.b, "op", null);
    }

    @Override
    @NotNull
    public final Duration2 getParentContext() {
        // getParentContext and getTraceContext both hand back a new NoopTimestamp on every call.
        return new NoopTimestamp();
    }

    @Override
    public final boolean isFinished() {
        return false;
    }

    @Override
    public final void finish() {
    }

    @Override
    public final void setOperation(@Nullable String operation) {
    }

    @Override
    @Nullable
    public final String getDescription() {
        return null;
    }

    @Override
    public final void setData(@Nullable Object value, @Nullable String key) {
    }

    @Override
    public final void setStatus(@Nullable SpanStatus spanStatus) {
    }

    @Override
    @Nullable
    public final SpanStatus getStatus() {
        return null;
    }

    @Override
    public final void finishWith(@Nullable SpanStatus spanStatus, @Nullable Duration2 timestamp) {
    }

    @Override
    @NotNull
    public final SentrySpan startChildSpan(@Nullable String operation, @Nullable Duration2 timestamp, @NotNull Instrumenter instrumenter) {
        return INSTANCE;
    }

    @Override
    @NotNull
    public final Duration2 getTraceContext() {
        return new NoopTimestamp();
    }

    @Override
    public final void setMeasurement(@NotNull String name, @NotNull Long value, @NotNull MeasurementUnit.Duration unit) {
    }

    @Override
    public final void setTagValue(@NotNull String key, @NotNull Number value) {
    }
}
