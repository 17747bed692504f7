/*
 * Holds one shared instance whose executor posts work to the Android main thread, plus pool sizes
 * fixed from the processor count when the class loads.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class AppExecutors {

    public static final AppExecutors instance = new AppExecutors();
    public static final int corePoolSize;
    public static final int maxPoolSize;

    public final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // With 4 processors this gives 5 core and 9 maximum threads.
        corePoolSize = availableProcessors + 1;
        maxPoolSize = (availableProcessors * 2) + 1;
    }

    public static final class MainThreadExecutor implements Executor {
        @Override // java.util.concurrent.Executor
        public final void execute(Runnable runnable) {
            // Each call wraps the main Looper in a fresh Handler, so the runnable is queued for
            // the UI thread rather than run inline.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
