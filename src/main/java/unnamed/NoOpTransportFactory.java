/*
 * A TransportFactory whose transports send nothing. createTransport ignores the options and
 * request details and returns Sentry's shared NoOpTransport. INSTANCE is the one ready-made
 * factory.
 */
package unnamed;

import io.sentry.SentryOptions;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;
import io.sentry.RequestDetails;
import io.sentry.transport.ITransport;

@ApiStatus.Internal
public final class NoOpTransportFactory implements TransportFactory {

    public static final NoOpTransportFactory INSTANCE = new NoOpTransportFactory();

    @Override
    public final @NotNull ITransport createTransport(@NotNull SentryOptions options, @NotNull RequestDetails platformInfo) {
        return io.sentry.transport.NoOpTransport.getInstance();
    }

}
