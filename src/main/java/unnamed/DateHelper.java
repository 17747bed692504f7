package unnamed;

import java.util.TimeZone;

/**
 * Calendar days in the device's time zone.
 */
public final class DateHelper {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private DateHelper() {
    }

    /** Today as a count of days since 1970-01-01 in the device's time zone. */
    public static long currentDay() {
        long now = System.currentTimeMillis();
        return (now + TimeZone.getDefault().getOffset(now)) / DAY_MILLIS;
    }
}
