/*
 * An internal factory interface that builds a SentrySpan2 from a TransactionSpec, scopes, start
 * options and an optional PerformanceCollectorGroup.
 */
package unnamed;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ApiStatus.Internal
public interface TransactionCreator {
    @NotNull
    SentrySpan2 create(@NotNull TransactionSpec spec, @NotNull io.sentry.q scopes, @NotNull TransactionStartOptions options, @Nullable PerformanceCollectorGroup collector);
}
