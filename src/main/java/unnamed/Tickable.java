package unnamed;

/**
 * A periodic progress job of a player; it ticks while the player plays.
 */
public interface Tickable {
    /**
     * Starts ticking if paused.
     */
    void scheduleNextTick();

    /**
     * Hands the current position to the job's callback once.
     */
    void notifyPosition();
}
