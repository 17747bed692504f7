/*
 * Hooks for Sentry events, transactions and replay events. Each default returns its input
 * unchanged, so implementers override only the hooks they need. The results are nullable.
 */
package unnamed;

import io.sentry.SentryEvent;
import io.sentry.SentryReplayEvent;
import io.sentry.protocol.SentryTransaction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import io.sentry.Hint;

public interface SentryProcessor {
    @Nullable
    default SentryEvent processEvent(@NotNull SentryEvent event, @NotNull Hint hint) {
        return event;
    }

    @Nullable
    default SentryTransaction processTransaction(@NotNull SentryTransaction transaction, @NotNull Hint hint) {
        return transaction;
    }

    @Nullable
    default SentryReplayEvent processReplayEvent(@NotNull SentryReplayEvent event, @NotNull Hint hint) {
        return event;
    }
}
