package unnamed;

/** How times are shown: mode 0, the default clock. */
public final class TimeUtils {
    public static int mode;

    private TimeUtils() {
    }
}
