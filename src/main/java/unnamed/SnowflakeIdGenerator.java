/*
 * Builds 64-bit ids from a timestamp, datacenter and worker ids (both 0 here) and a 12-bit
 * sequence within each timestamp. nextId is synchronized, so the lastTimestamp and sequence it
 * shares across calls are read and updated as one step. When the clock moves backward, the last
 * timestamp is reused.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.bramenia.android.frog.utils.FrogDebugLogger;

import org.jetbrains.annotations.NotNull;

public final class SnowflakeIdGenerator {

    @NotNull
    public final TimestampProvider clock;

    public final long workerId;

    public final long datacenterId;


    public long lastTimestamp;

    public long sequence;

    public SnowflakeIdGenerator(TimestampClock clockSource, int defaultsMask) {
        TimestampProvider clock = clockSource;
        // Bit 1 of defaultsMask replaces clockSource with ClockDefaults.DEFAULT_CLOCK; for
        // example, mask 1 ignores the clock passed in.
        if ((defaultsMask & 1) != 0) {
            clock = ClockDefaults.DEFAULT_CLOCK;
        }
        Intrinsics.checkNotNullParameter(clock, "clock");
        this.clock = clock;
        this.workerId = 0;
        this.datacenterId = 0;
        this.lastTimestamp = -1;
    }

    public final synchronized long nextId() {
        long cur = this.clock.getTimestamp();
        long j = this.lastTimestamp;
        if (cur < j) {
            FrogDebugLogger.d("Snowflake: clock time leap backward. last: " + this.lastTimestamp + ", current: " + cur, null);
            cur = this.lastTimestamp;
        }
        long last = this.lastTimestamp;
        if (last == cur) {
            // A repeated timestamp increments the sequence modulo 4096; for example, 4095 + 1
            // wraps to 0. The method then moves to a later timestamp, or forces last + 1 if the
            // clock is still behind.
            long j2 = (this.sequence + 1) & 4095;
            this.sequence = j2;
            if (j2 == 0) {
                TimestampProvider provider = this.clock;
                cur = provider.getTimestamp();
                if (cur < last) {
                    FrogDebugLogger.d("Snowflake: clock time is still behind last records when sequence saturated, reset it. last: " + last + ", current: " + cur, null);
                    cur = last + 1;
                } else {
                    // Busy-waits on the clock until it passes last.
                    while (cur <= last) {
                        cur = provider.getTimestamp();
                    }
                }
            }
        } else {
            // A new timestamp restarts the sequence at 0.
            this.sequence = 0;
        }
        // Timestamp shifts by 22, datacenter by 17 and worker by 12. For example, timestamp 1 and
        // sequence 3 give (1 << 22) | 3 = 4194307.
        this.lastTimestamp = cur;
        // timestamp | datacenter id | worker id | 12-bit sequence
        return (cur << 22) | (this.datacenterId << 17) | (this.workerId << 12) | this.sequence;
    }
}
