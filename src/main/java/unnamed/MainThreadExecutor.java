/*
 * Dispatcher that runs each ScheduledTask on the main thread by posting it to a Handler bound to
 * the main Looper.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class MainThreadExecutor implements TaskScheduler.Dispatcher {

    @NonNull
    public final Handler mainHandler;

    public MainThreadExecutor() {
        Looper mainLooper = Looper.getMainLooper();
        // On API 28 and later the handler is asynchronous, so its messages are not held back by
        // synchronization barriers such as the one set while a frame is awaited.
        this.mainHandler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Handler.createAsync(mainLooper) : new Handler(mainLooper);
    }

    @Override
    public final void dispatch(@NonNull ScheduledTask task) {
        // post only queues the task, so it runs later even when dispatch is called from the main
        // thread.
        this.mainHandler.post(task);
    }
}
