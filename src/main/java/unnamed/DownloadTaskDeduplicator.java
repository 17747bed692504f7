/*
 * Keeps at most one download task per info.key in a static insertion-ordered map guarded by lock.
 * deduplicate hands back the existing task while its coroutine scope is active. Otherwise it
 * stores and returns the task passed in, replacing any stale entry. removeTask drops an entry only
 * when the map still holds that exact instance. Each branch writes a line to the event bus log.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.zebra.android.downloader.core.DownloadTask;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.CoroutineScopeKt;

import org.jetbrains.annotations.NotNull;

public final class DownloadTaskDeduplicator {
    @NotNull
    public static final LinkedHashMap<String, DownloadTask> taskMap = new LinkedHashMap<>();
    @NotNull
    public static final Object lock = new Object();

    @NotNull
    public static DownloadTask deduplicate(@NotNull DownloadTask task) {
        DownloadTask result;
        // Every read and write of taskMap happens under lock, because LinkedHashMap has no
        // synchronization of its own.
        synchronized(lock) {
            LinkedHashMap<String, DownloadTask> map = taskMap;
            DownloadTask existing = map.get(task.info.key);
            if (existing != null) {
                // Only reuse a task whose scope is still active.
                DownloadTask upToDate;
                if (CoroutineScopeKt.isActive(existing.getScope())) {
                    upToDate = existing;
                } else {
                    upToDate = null;
                }

                if (upToDate != null) {
                    DownloadEventBus.INSTANCE.getEventFlow().log("reuse the task already in map, drop the task passed in.", (Throwable)null);
                    result = upToDate;
                } else {
                    DownloadEventBus.INSTANCE.getEventFlow().log("put the task passed in into map.", (Throwable)null);
                    // Overwrites the stale entry, so the inactive task can no longer be reached
                    // through the map.
                    map.put(task.info.key, task);
                    result = task;
                }
            } else {
                DownloadEventBus.INSTANCE.getEventFlow().log("put the task passed in into map.", (Throwable)null);
                map.put(task.info.key, task);
                result = task;
            }
        }
        return result;
    }

    public static void removeTask(@NotNull DownloadTask task) {
        Intrinsics.checkNotNullParameter(task, "task");
        synchronized(lock) {
            Map<String, DownloadTask> map = taskMap;
            // Identity check: if task A went inactive and B replaced it under the same key,
            // removeTask(A) finds B, logs "not in map" and leaves B in place.
            if (map.get(task.info.key) == task) {
                DownloadEventBus.INSTANCE.getEventFlow().log("remove the task from map.", (Throwable)null);
                map.remove(task.info.key);
            } else {
                DownloadEventBus.INSTANCE.getEventFlow().log("the task is not in map.", (Throwable)null);
            }
        }
    }
}
