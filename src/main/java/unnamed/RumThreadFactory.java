/*
 * Thread factory for workers that share one fixed name.
 */
package unnamed;

import com.cytavel.octopus.android.internal.DefaultRawEventReceiver;

import java.util.concurrent.ThreadFactory;

public final class RumThreadFactory implements ThreadFactory {
    public final DefaultRawEventReceiver receiver;

    /**
     * For an executor that serves no receiver.
     */
    public RumThreadFactory() {
        // Delegates with a null receiver.
        this(null);
    }

    public RumThreadFactory(DefaultRawEventReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        Thread thread = new Thread(runnable, "octopus-rum-worker");
        thread.setPriority(Thread.NORM_PRIORITY);
        // Non-daemon, so a running worker keeps the JVM from exiting.
        thread.setDaemon(false);
        return thread;
    }
}
