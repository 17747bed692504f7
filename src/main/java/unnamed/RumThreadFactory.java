package unnamed;

import com.cytavel.octopus.android.internal.DefaultRawEventReceiver;

import java.util.concurrent.ThreadFactory;

public final class RumThreadFactory implements ThreadFactory {
    public final DefaultRawEventReceiver receiver;

    public RumThreadFactory(DefaultRawEventReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        // A null receiver throws here, although the receiver is not otherwise used.
        Checks.checkNotNullParameter(this.receiver, "this$0");
        Thread thread = new Thread(runnable, "octopus-rum-worker");
        // Priority 5 is Thread.NORM_PRIORITY.
        thread.setPriority(5);
        // Non-daemon, so a running worker keeps the JVM alive.
        thread.setDaemon(false);
        return thread;
    }
}
