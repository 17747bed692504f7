package unnamed;

/**
 * The clocks used when none is given.
 */
public final class ClockDefaults {
    /** The wall clock in milliseconds. */
    public static final TimestampClock DEFAULT_CLOCK = System::currentTimeMillis;

    private ClockDefaults() {
    }
}
