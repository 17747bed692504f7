package unnamed;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import org.jetbrains.annotations.NotNull;

/**
 * checkSize runs on the main thread; isReady runs on a worker thread.
 */
public interface SizeChecker {

    @MainThread
    boolean checkSize(@NotNull coil.size.c size);

    @WorkerThread
    boolean isReady();
}
