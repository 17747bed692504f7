package unnamed;

import io.sentry.SentryOptions;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;

@ApiStatus.Internal
public final class NoOpTransportFactory implements TransportFactory {

    public static final NoOpTransportFactory INSTANCE = new NoOpTransportFactory();

    @Override
    public final @NotNull io.sentry.transport.f createTransport(@NotNull SentryOptions options, @NotNull SentryPlatformInfo platformInfo) {
        return io.sentry.transport.i.a;
    }

}
