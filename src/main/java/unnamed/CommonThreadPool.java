/*
 * Holds a shared ThreadPoolExecutor sized from AppExecutors, along with the main-thread executor
 * taken from AppExecutors.instance.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CommonThreadPool {

    public static final CommonThreadPool instance = new CommonThreadPool();

    public final AppExecutors.MainThreadExecutor threadPoolConfig;

    public final ThreadPoolExecutor executor;

    public CommonThreadPool() {
        executor =
                new ThreadPoolExecutor(
                        AppExecutors.corePoolSize,
                        AppExecutors.maxPoolSize,
                        1,
                        TimeUnit.SECONDS,
                        new LinkedBlockingQueue());
        // Core threads also time out after one idle second, so an idle pool keeps no threads.
        // Because the queue is unbounded, new work waits once the core threads are busy instead of
        // adding threads up to the maximum.
        executor.allowCoreThreadTimeOut(true);
        threadPoolConfig = AppExecutors.instance.mainThreadExecutor;
    }
}
