/*
 * Shared TaskScheduler that runs nothing: schedule and submit drop the command and return a new
 * FutureTask over a NullCallable that is never started, so an untimed get on it never returns. It
 * never reports closed and ignores timeouts.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import org.jetbrains.annotations.NotNull;

public final class NoOpScheduler implements TaskScheduler {
    public static final NoOpScheduler instance = new NoOpScheduler();

    @Override
    public final boolean isClosed() {
        return false;
    }

    @Override
    public final void setTimeout(long timeMs) {

    }

    @NotNull
    @Override
    public final Future<?> schedule(@NotNull Runnable command, long delayMs) {
        return new FutureTask<>(new NullCallable());
    }

    @NotNull
    @Override
    public final Future<?> submit(@NotNull Runnable task) {
        return new FutureTask<>(new NullCallable());
    }
}
