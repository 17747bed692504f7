package unnamed;

import android.util.Log;

/**
 * Frame metrics are best-effort: an exception on their thread is logged and ends that thread
 * only, never the app.
 */
public final class MetricThreadExceptionHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.w("Octopus", "frame metrics stopped", throwable);
    }
}
