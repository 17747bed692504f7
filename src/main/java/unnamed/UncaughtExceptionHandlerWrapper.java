package unnamed;

/**
 * The handler that the crash-report start step installs over the one current after the crash reporters
 * are set up: it hands every uncaught exception on to that handler (none if it was null).
 */
public final class UncaughtExceptionHandlerWrapper implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;

    public UncaughtExceptionHandlerWrapper(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (previous != null) {
            previous.uncaughtException(t, e);
        }
    }
}
