/*
 * One shared background thread with a looper, started when the class loads, plus a handler bound
 * to it for posting work.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import org.jetbrains.annotations.NotNull;

public final class LoopThread extends HandlerThread {
    @NotNull
    public static final LoopThread INSTANCE = new LoopThread("LoopThread", 10);

    @NotNull
    public static final Handler handler;

    static {
        // The thread must be started before getLooper, which waits until the looper exists.
        INSTANCE.start();
        handler = new Handler(INSTANCE.getLooper());
    }

    public LoopThread(String name, int priority) {
        super(name, priority);
    }
}
