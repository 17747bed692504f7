/*
 * Factory that builds a Sentry ITransport from the SDK options and request details passed in.
 */
package unnamed;

import io.sentry.SentryOptions;

import org.jetbrains.annotations.NotNull;
import io.sentry.RequestDetails;
import io.sentry.transport.ITransport;

public interface TransportFactory {
    @NotNull
    ITransport createTransport(@NotNull SentryOptions sentryOptions, @NotNull RequestDetails sentryPlatformInfo);
}
