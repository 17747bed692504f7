/*
 * Gathers events into a pending batch and returns the whole batch once it is old enough, large
 * enough, or a flush is forced; otherwise it returns null. The caller supplies the timestamps, and
 * a batch's age is measured from the timestamp of its first event.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventBatcher {
    public final long maxDelayMs = 5000L;
    /**
     * 4194304 bytes is 4 × 1024 × 1024.
     */
    public final long maxBytes = 4194304L;
    public final long maxCount = 500L;
    public long batchBytes;

    public long batchStartTime;
        @NotNull
    public ArrayList<RawEvent> pending = new ArrayList<>();

    @Nullable
    public final List<RawEvent> addAndMaybeFlush(@Nullable RawEvent row, long timestamp, boolean force) {
        // A null row lets a caller check age or force a flush without adding anything.
        if (row != null) {
            if (this.pending.isEmpty()) {
                this.batchStartTime = timestamp;
            }
            this.pending.add(row);
            this.batchBytes += (long) row.data.length;
        }
        // An empty batch returns null, even when force is set.
        if (this.pending.isEmpty()) {
            return null;
        }
        // If the first event arrived at 1000, a call at 6000 gives an age of 5000 ≥ 5000, so the
        // batch is flushed.
        if (timestamp - this.batchStartTime >= this.maxDelayMs || this.pending.size() >= this.maxCount || this.batchBytes >= this.maxBytes || force) {
            ArrayList arrayList = this.pending;
            // A new list replaces the old one, so later adds never touch the returned batch.
            this.pending = new ArrayList<>();
            this.batchStartTime = 0;
            this.batchBytes = 0L;
            return arrayList;
        }
        return null;
    }
}
