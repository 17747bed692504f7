package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Small helpers for handing work to executors and checking arguments.
 */
public final class DownloadEventFlowImpl implements HomeSupportPageRouterAbility {
    public DownloadEventFlowImpl() {
    }

    /**
     * Queues the block on the executor.
     */
    public static void post(Executor executor, Function0<Unit> block) {
        executor.execute(block::invoke);
    }

    /**
     * Runs the block on the executor's main thread, at once when already there.
     */
    public static void launch(Executor executor, Function0<Unit> block) {
        ExecutorExtKt.runOn(executor, block);
    }

    public static void execute(Runnable task, Executor executor) {
        executor.execute(task);
    }

    public static void runOn(Runnable task, Executor executor) {
        executor.execute(task);
    }

    public static void scheduleDelayed(ScheduledExecutorService scheduler, Runnable task, long delay, TimeUnit unit) {
        scheduler.schedule(task, delay, unit);
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    public static <T> T requireNonNull(T value, String message) {
        return checkNotNull(value, message);
    }
}
