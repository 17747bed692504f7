/*
 * Internal contract for running tasks now or after a delay, with a timeout setting and a closed
 * state. submit and schedule may refuse work by throwing RejectedExecutionException, and otherwise
 * return a Future for the task.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;

@ApiStatus.Internal
public interface TaskScheduler {
    boolean isClosed();

    @NotNull
    Future<?> schedule(@NotNull Runnable runnable, long delayMillis) throws RejectedExecutionException;

    void setTimeout(long timeoutMillis);

    @NotNull
    Future<?> submit(@NotNull Runnable runnable) throws RejectedExecutionException;
}
