/*
 * Declares one callback that takes a Sentry item to send onward.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface SentryEventSink {
    void send(@NotNull io.sentry.f sentryScopeItem);
}
