/*
 * Watches the handler's looper thread with a heartbeat loop. init stamps the time and calls
 * checkForAnr, which posts a task that refreshes lastHeartbeatNanos when the looper runs it, then
 * schedules itself again after 500 ms. If the stamp is older than five seconds, the thread's
 * stacks are captured and one ANR event is dispatched through the PageTracker. The volatile fields
 * carry state between the looper thread and the scheduler thread.
 */
package unnamed;

import android.os.Handler;

import com.cytavel.octopus.android.rum.internal.anr.ANRException;
import com.cytavel.octopus.android.rum.internal.utils.ThrowableUtilKt;

import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public final class AnrWatchdog implements Initializer {
    /**
     * Five seconds in nanoseconds, compared against differences of System.nanoTime.
     */
    public static final long ANR_TIMEOUT_NANOS = TimeUnit.SECONDS.toNanos(5L);
    @NotNull
    public final ScheduledExecutorService scheduler;
    @NotNull
    public final Handler handler;
    @NotNull
    public final PageTracker reporter;
    public volatile boolean anrReported;
    public final long timeoutNanos = ANR_TIMEOUT_NANOS;
    public volatile long lastHeartbeatNanos;

    public AnrWatchdog(@NotNull ScheduledExecutorService scheduler, @NotNull Handler handler, @NotNull PageTracker reporter) {
        this.scheduler = scheduler;
        this.handler = handler;
        this.reporter = reporter;
    }

    /**
     * Reports an ANR once when the main thread has missed its heartbeat for longer than the timeout,
     * then posts a new heartbeat and schedules the next check.
     */
    public final void checkForAnr() {
        // Example: the last heartbeat is stamped at t=1s and the looper then blocks. Checks every
        // 500 ms up to t=6s see at most 5s elapsed, which is not greater than the timeout. The
        // check at t=6.5s sees 5.5s and reports.
        if ((System.nanoTime() - this.lastHeartbeatNanos > this.timeoutNanos) && !this.anrReported) {
            Thread mainThread = this.handler.getLooper().getThread();
            ArrayList anrStack = ThrowableUtilKt.threadStacks(mainThread, new ANRException(mainThread));
            StackTraceElement[] stackTrace = this.handler.getLooper().getThread().getStackTrace();
            String stackText = ThrowableUtilKt.formatStack(stackTrace);
            PageTracker reporter = this.reporter;
            // The event is dispatched on the reporter's executor rather than on the checking
            // thread.
            reporter.executor.execute(() -> reporter.tracker.dispatchEvent(new RumEvent.AddAnrEvent(stackText, anrStack)));
            this.anrReported = true;
        }

        // A heartbeat is posted on every check, even after a report; while the looper is blocked
        // these tasks wait and the stamp stays old.
        this.handler.post(new HeartbeatTask(this));
        this.scheduler.schedule(new CheckTask(this), 500L, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void init() {
        // Stamping first stops the first check from measuring against zero, which would report at
        // once.
        this.lastHeartbeatNanos = System.nanoTime();
        this.checkForAnr();
    }

    private static final class CheckTask implements Runnable {
        private final AnrWatchdog watchdog;

        public CheckTask(AnrWatchdog watchdog) {
            this.watchdog = watchdog;
        }

        public final void run() {
            this.watchdog.checkForAnr();
        }
    }

    private static final class HeartbeatTask implements Runnable {
        private final AnrWatchdog watchdog;

        public HeartbeatTask(AnrWatchdog watchdog) {
            this.watchdog = watchdog;
        }

        public final void run() {
            this.watchdog.lastHeartbeatNanos = System.nanoTime();
        }
    }
}
