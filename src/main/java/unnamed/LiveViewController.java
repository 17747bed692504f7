package unnamed;

/**
 * The part of the replay's controls that shows the time: the position and the length.
 */
public interface LiveViewController {
    void updateProgress(long current, long max);
}
