package unnamed;

import io.sentry.SentryOptions;

import org.jetbrains.annotations.NotNull;

/**
 * Builds a transport from the options and platform info; it must never return null.
 */
public interface TransportFactory {
    @NotNull
    io.sentry.transport.f createTransport(@NotNull SentryOptions sentryOptions, @NotNull SentryPlatformInfo sentryPlatformInfo);
}
