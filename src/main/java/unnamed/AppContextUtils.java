/*
 * Gives static access to the application context and its resources, plus one handler on the main
 * looper. Runnables reach the main thread through this handler in three ways: posted directly,
 * posted after a delay, or passed through the Executor wrapper. All three paths share the same
 * handler instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public abstract class AppContextUtils {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final MainThreadExecutor mainExecutor = new MainThreadExecutor();

    public static Context getAppContext()
    {
        // Looks up the context through the log manager's app delegate on every call, so that
        // delegate must be set before first use.
        return LogManager.getInstance().appDelegate.getContext();
    }

    public static Resources getAppResources() {
        return getAppContext().getResources();
    }

    public static void postOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postOnMainDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static final class MainThreadExecutor implements Executor {
        @Override
        public final void execute(@NonNull Runnable runnable) {
            // Lets Executor-based APIs run their work on the main thread without knowing about the
            // handler.
            AppContextUtils.mainHandler.post(runnable);
        }
    }
}
