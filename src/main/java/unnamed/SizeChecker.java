package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import org.jetbrains.annotations.NotNull;

/**
 * isLargeEnough runs on the main thread; isEnabled runs on a worker thread.
 */
public interface SizeChecker {

    @MainThread
    boolean isLargeEnough(@NotNull coil.size.Size size);

    @WorkerThread
    boolean isEnabled();
}
