package unnamed;

/**
 * The tick of an amplitude manager: how often, in milliseconds, it samples a new level.
 */
public final class IntervalTimer {
    public long period;

    public IntervalTimer(long period) {
        this.period = period;
    }
}
