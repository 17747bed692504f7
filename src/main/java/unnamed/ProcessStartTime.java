package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * A moment as wall-clock milliseconds together with the monotonic nanoTime of the same moment.
 * RUM events, views and actions carry one; durations are taken from nanoTime.
 */
public final class ProcessStartTime {
    public final long utcMs;
    public final long nanoTime;

    public ProcessStartTime(long utcMs, long nanoTime) {
        this.utcMs = utcMs;
        this.nanoTime = nanoTime;
    }

    /**
     * The int argument is ignored: the moment is now.
     */
    public ProcessStartTime(int flags) {
        this(System.currentTimeMillis(), System.nanoTime());
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProcessStartTime)) {
            return false;
        }
        ProcessStartTime other = (ProcessStartTime) o;
        return utcMs == other.utcMs && nanoTime == other.nanoTime;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(utcMs) * 31 + Long.hashCode(nanoTime);
    }

    @Override
    public String toString() {
        return "ProcessStartTime(utcMs=" + utcMs + ", nanoTime=" + nanoTime + ')';
    }
}
