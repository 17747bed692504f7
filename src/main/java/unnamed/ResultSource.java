package unnamed;

/**
 * Holds a result until MultiTaskRunnable passes it to a ResultSink.
 */
public interface ResultSource {
    Object getResult();
}
