package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Runs a DownloadTask2. The returned result may be null.
 */
public interface SuspendExecutor {
    @Nullable
    Object execute(@NotNull DownloadTask2 task);
}
