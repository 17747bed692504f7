/*
 * Executor that runs tasks on the main thread by posting them to a Handler bound to the main
 * looper. execute returns at once, and the task runs later even when the caller is already on the
 * main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MainLooperExecutor implements Executor {
    @NotNull
    public final Handler mainHandler;

    public MainLooperExecutor() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override // java.util.concurrent.Executor
    public final void execute(@Nullable Runnable runnable) {
        // A null runnable is ignored silently instead of throwing.
        if (runnable != null) {
            this.mainHandler.post(runnable);
        }
    }
}
