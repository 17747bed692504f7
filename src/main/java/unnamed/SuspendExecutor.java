package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Runs a DownloadRequest. The returned result may be null.
 */
public interface SuspendExecutor {
    @Nullable
    Object execute(@NotNull DownloadRequest task);
}
