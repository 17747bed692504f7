package unnamed;

/**
 * Takes a result that MultiTaskRunnable hands over on the main thread.
 */
public interface ResultSink {
    void deliver(Object result);
}
