/*
 * Span contract extending tg1 that adds a name, a span id, a nullable parent typed as tg1, clear,
 * and an internal finish that takes a status, a dropIfNoChildren flag and a hint.
 */
package unnamed;

import io.sentry.SpanStatus;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SentrySpan2 extends tg1 {
    @NotNull String getName();

    @NotNull
    io.sentry.protocol.q getSpanId();

    @Nullable tg1 getParent();

    void clear();

    @ApiStatus.Internal
    void finish(
            @NotNull SpanStatus status,
            boolean dropIfNoChildren,
            @Nullable EmptyHint hint);
}
