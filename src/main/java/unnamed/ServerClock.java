/*
 * Returns the current time as a wall-clock snapshot taken at class load plus the monotonic time
 * elapsed since then, adding the server offset once one has been stored.
 */
package unnamed;

import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

public final class ServerClock {

    public static final long baseWallMillis;
    public static final long baseNanos;
    // Long.MAX_VALUE means no offset has been set yet
    public static final AtomicLong serverOffset;

    static {
        TimeZone.getTimeZone("Asia/Shanghai");
        serverOffset = new AtomicLong(Long.MAX_VALUE);
        baseWallMillis = System.currentTimeMillis();
        baseNanos = System.nanoTime();
    }

    public static long currentServerTimeMillis() {
        final long offset = serverOffset.get();
        // Monotonic nanoseconds keep the result steady if the device clock changes. For example, a
        // base of 1000 ms and 2,500,000 ns elapsed gives 1002, or 502 with an offset of -500.
        long elapsed = (System.nanoTime() - baseNanos) / 1_000_000L;
        return offset == Long.MAX_VALUE ? baseWallMillis + elapsed : baseWallMillis + elapsed + offset;
    }
}
