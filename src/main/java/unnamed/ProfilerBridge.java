/*
 * Declares the calls that drive a profiler through its lifecycle: starting with a lifecycle and a
 * config, stopping, aborting, closing and reporting its profiler id.
 */
package unnamed;

import io.sentry.ProfileLifecycle;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;

@ApiStatus.Internal
public interface ProfilerBridge {
    void abortProfiler(@NotNull ProfileLifecycle lifecycle);

    void close(boolean isTerminating);

    @NotNull
    io.sentry.protocol.q getProfilerId();

    void startProfiler(@NotNull ProfileLifecycle lifecycle, @NotNull io.sentry.f0 config);

    void stopProfiler();
}
