/*
 * Internal controls for a session replay: starting, stopping, pausing and resuming it, a
 * terminating flag, and its id and recording config.
 */
package unnamed;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ApiStatus.Internal
public interface SessionReplayController {
    @NotNull
    io.sentry.protocol.q getReplayId();

    @NotNull
    FeatureSwitchListener getRecordingConfig();

    void pause();

    void resume();

    void setTerminating(@Nullable Boolean bool);

    void start();

    void stop();
}
