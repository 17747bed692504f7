/*
 * Collects frame-rate statistics for activity windows on API 24 and later. With an Application
 * context it registers for activity lifecycle callbacks. It attaches itself as a frame-metrics
 * listener when an activity starts and detaches when the activity stops, and listenedWindows
 * prevents a second registration. Frame reports arrive on a dedicated HandlerThread. Each report
 * becomes an fps value capped by the display refresh rate and updates the minimum, maximum and
 * running average under the write lock of metricsLock.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Display;
import android.view.FrameMetrics;
import android.view.Window;

import androidx.annotation.MainThread;
import androidx.annotation.RequiresApi;

import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RequiresApi(24)
public final class FrameMetricsMonitor implements Application.ActivityLifecycleCallbacks, Window.OnFrameMetricsAvailableListener {

    public static final int DEFAULT_COUNT = 0;

    /**
     * Nanoseconds in one second, set in the static initializer; dividing it by a frame's duration
     * in nanoseconds gives that frame's rate.
     */
    public static final double NANOS_PER_SECOND;

    /**
     * Starts at Double.MAX_VALUE and maxFps starts at 0, so the first frame's rate replaces both.
     */
    public double minFps = Double.MAX_VALUE;

    public double maxFps;

    /**
     * Running mean of every recorded rate; frameCount is how many rates it contains and is needed
     * to fold in the next one.
     */
    public double avgFpsAccumulator;

    public long frameCount;

    /**
     * Windows that currently carry this listener. Weak keys let a window be collected without an
     * explicit removal.
     */
    @NotNull
    public final WeakHashMap<Window, Boolean> listenedWindows = new WeakHashMap<>();

    @NotNull
    public final Handler metricsHandler;

    @NotNull
    public final ReentrantReadWriteLock metricsLock = new ReentrantReadWriteLock();

    @MainThread
    @Override
    public final void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @MainThread
    @Override
    public final void onActivityDestroyed(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @MainThread
    @Override
    public final void onActivityPaused(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @MainThread
    @Override
    public final void onActivityResumed(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @MainThread
    @Override
    public final void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @MainThread
    @Override
    public final void onActivityStarted(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Window window = activity.getWindow();
        // Skips windows that are already registered, so a second start does not add a second
        // listener.
        if(this.listenedWindows.containsKey(window)) return;

        window.addOnFrameMetricsAvailableListener(this, this.metricsHandler);
        this.listenedWindows.put(window, Boolean.TRUE);
    }

    @MainThread
    @Override
    public final void onActivityStopped(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Window window = activity.getWindow();
        Boolean value = this.listenedWindows.remove(window);
        // remove returns null for windows this monitor never registered, and those are left
        // untouched.
        if (value == null) return;
        window.removeOnFrameMetricsAvailableListener(this);
    }

    @Override
    public final void onFrameMetricsAvailable(@Nullable Window window, @Nullable FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
        if (frameMetrics == null) {
            return;
        }
        if (window == null) {
            return;
        }

        try {
            long unknownDelay = frameMetrics.getMetric(0);
            long inputHandling = frameMetrics.getMetric(1);
            long animation = frameMetrics.getMetric(2);
            long layoutMeasure = frameMetrics.getMetric(3);
            long draw = frameMetrics.getMetric(4);
            long sync = frameMetrics.getMetric(5);
            // Sum of the six phase durations read above, in nanoseconds, taken as the frame's
            // total time.
            long totalTime = unknownDelay + inputHandling + animation + layoutMeasure + draw + sync;
            double fps = 0.0D;
            // API 30 and later read the refresh rate from the context's display; older versions
            // use the window manager's default display.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Display display = window.getContext().getDisplay();
                kotlin.jvm.internal.Intrinsics.checkNotNull(display);
                fps = (double)display.getRefreshRate();
            } else {
                fps = (double)window.getWindowManager().getDefaultDisplay().getRefreshRate();
            }

            // The recorded rate is the refresh rate unless the frame was slower than that.
            // Example: at refresh 60, a 25,000,000 ns frame gives 1e9/25e6 = 40 fps, so 40 is
            // recorded; a 10 ms frame gives 100, and the cap keeps 60. A zero total skips the
            // division, which avoids dividing by zero, and keeps the refresh rate.
            if (totalTime != 0L) {
                fps = Math.min(fps, NANOS_PER_SECOND / totalTime);
            }

            ReentrantReadWriteLock lock = this.metricsLock;
            ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
            // If the thread already owns the write lock it can take it again without releasing
            // anything, so the count is zero in that case.
            int readHoldCount = lock.getWriteHoldCount() == 0 ? lock.getReadHoldCount() : 0;

            // Read holds must be released before the write lock can be taken.
            for (int k = 0; k < readHoldCount; ++k) {
                readLock.unlock();
            }

            ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
            writeLock.lock();

            try {
                this.minFps = Math.min(this.minFps, fps);
                this.maxFps = Math.max(this.maxFps, fps);
                double average = this.avgFpsAccumulator;
                long count = this.frameCount;
                // Incremental mean: old average times old count, plus the new value, divided by
                // the new count. Example: an average of 50 over 2 frames and a new value of 59
                // give (100 + 59) / 3 = 53.
                this.avgFpsAccumulator = (average * (double)count + fps) / (double)(this.frameCount = count + 1L);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
            } finally {
                // Read holds are taken back while the write lock is still held, which the lock
                // allows as a downgrade, so the thread ends with the holds it started with.
                for (int k = 0; k < readHoldCount; ++k) {
                    readLock.lock();
                }

                writeLock.unlock();
            }
        } catch (Exception e) {
            // Frame metrics are best-effort; failures are ignored.
        }
    }

    public FrameMetricsMonitor(@NotNull Context context) {
        super();

        // Only an Application context registers the lifecycle callbacks; with any other context
        // the constructor attaches nothing.
        if (context instanceof Application) {
            ((Application)context).registerActivityLifecycleCallbacks(this);
        }

        HandlerThread thread = new HandlerThread("octopus-frame-metric");
        thread.setUncaughtExceptionHandler(new MetricThreadExceptionHandler());
        thread.start();
        // The thread is started before getLooper is called, because a HandlerThread's looper
        // exists only after it starts; getLooper waits for it.
        this.metricsHandler = new Handler(thread.getLooper());
    }

    static {
        NANOS_PER_SECOND = (double)TimeUnit.SECONDS.toNanos(1L);
    }
}
