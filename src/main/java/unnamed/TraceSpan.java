/*
 * Declares span operations for tracing: finishing, optionally with a status, and setting data,
 * tags, measurements, operation and status. It also covers reading the description, status and
 * contexts, and starting child spans. Child spans are themselves TraceSpans, so spans can nest to
 * any depth.
 */
package unnamed;

import io.sentry.Instrumenter;
import io.sentry.MeasurementUnit;
import io.sentry.SpanStatus;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TraceSpan {
    void finish();

    /**
     * Both the status and the Duration2 argument are nullable, so either one may be omitted.
     */
    void finishWith(@Nullable SpanStatus spanStatus, @Nullable Duration2 d2);

    @ApiStatus.Experimental
    @Nullable
    io.sentry.e0 getProfileContext();

    boolean isFinished();

    void setData(@Nullable Object obj, @Nullable String str);

    @Nullable
    String getDescription();

    @Nullable
    SpanStatus getStatus();

    @ApiStatus.Internal
    @Nullable
    Duration2 getParentContext();

    @ApiStatus.Internal
    @NotNull
    Duration2 getTraceContext();

    @NotNull
    io.sentry.c0 getSpanContext();

    void setMeasurement(@NotNull String name, @NotNull Long value, @NotNull MeasurementUnit.Duration unit);

    /**
     * startChild takes two strings plus ChildSpanSettings, while startChildSpan takes one string.
     * Both require an Instrumenter and return a non-null TraceSpan.
     */
    @ApiStatus.Internal
    @NotNull
    TraceSpan startChild(@NotNull String str, @Nullable String str2, @Nullable Duration2 d2, @NotNull Instrumenter instrumenter, @NotNull ChildSpanSettings childSpanSettings);

    void setOperation(@Nullable String operation);

    void setStatus(@Nullable SpanStatus spanStatus);

    void setTagValue(@NotNull String key, @NotNull Number value);

    @ApiStatus.Internal
    @NotNull
    TraceSpan startChildSpan(@Nullable String str, @Nullable Duration2 d2, @NotNull Instrumenter instrumenter);

    @ApiStatus.Internal
    @NotNull
    void reset();
}
