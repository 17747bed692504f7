/*
 * Builds the app's monitoring pipeline for page, crash, memory, frame, app-start and ANR tracking
 * when constructed. All of its work shares one single-thread scheduled executor. One view-info
 * file under the cache directory is shared by the crash recorder, the page tracker and the API 30+
 * ANR detector. After the PageTracker is wired, a check of the last Java crash is queued, and then
 * ANR detection is started with a detector chosen by API level.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.cytavel.octopus.android.rum.internal.LastJavaCrashTask;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RumInitializer {
    /**
     * The process's one RUM client, set and read under lock.
     */
    @NotNull
    public static final Object lock = new Object();
    @Nullable
    public static RumInitializer instance;

    @NotNull
    public final Context context;
    @NotNull
    public final ValueObserver dataStore;
    @NotNull
    public final ScheduledExecutorService executor;
    @NotNull
    public final LazyViewEventFile viewInfoStore;
    @NotNull
    public final PageTracker rumManager;

    public RumInitializer(@NotNull Context context, @NotNull RumOptions zBPlayerFactory, @NotNull ValueObserver valueObserver) {
        this.context = context;
        this.dataStore = valueObserver;
        // With a single worker thread, queued tasks run one at a time in submission order, so the
        // last-crash task queued below runs before any work that ANR detection queues afterwards.
        ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor(new RumThreadFactory());
        Intrinsics.checkNotNullExpressionValue(newSingleThreadScheduledExecutor, "newSingleThreadScheduledExecutor(...)");
        this.executor = newSingleThreadScheduledExecutor;
        this.viewInfoStore = new LazyViewEventFile(new File(context.getCacheDir(), "octopus/rum/octopus_view_info.txt"));
        // Not kept in a field; it is built over the shared view-info store and its own crash file.
        new JavaCrashRecorder(this.viewInfoStore, new File(context.getCacheDir(), "octopus/rum/octopus_java_crash.txt"));
        MemoryUsageMonitor memoryUsageMonitor = new MemoryUsageMonitor(this.executor);
        int i = Build.VERSION.SDK_INT;
        FrameMetricsMonitor frameMetricsMonitor = new FrameMetricsMonitor(context);
        this.rumManager = new PageTracker(zBPlayerFactory, this.dataStore, this.executor, this.viewInfoStore, memoryUsageMonitor, frameMetricsMonitor);
        // Also not kept in a field; it receives the page tracker both directly and wrapped in a
        // PageTrackerCallback.
        new AppStartTracker(context, this.rumManager, new PageTrackerCallback(this.rumManager));
        this.executor.execute(new LastJavaCrashTask(this));
        // API 30+ uses the context-based implementation, older versions watch the main looper
        (i >= 30 ? new AnrContext(context, this.executor, new File(context.getCacheDir(), "octopus/rum"), this.viewInfoStore, this.dataStore)
                : new AnrWatchdog(this.executor, new Handler(Looper.getMainLooper()), this.rumManager)).init();
    }
}
