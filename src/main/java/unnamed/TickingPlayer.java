package unnamed;

/**
 * A player that ticks its progress every getTickIntervalMs milliseconds.
 */
public interface TickingPlayer {
    long getTickIntervalMs();

    String getUserAgent();
}
