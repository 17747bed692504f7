/*
 * Samples this process's resident memory on the given executor and keeps running minimum, maximum
 * and mean byte figures, updated under the write side of a read-write lock. The constructor queues
 * the first sample and each sample queues the next through scheduleTask, forming a
 * self-rescheduling chain.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

public final class MemoryUsageMonitor {

    @NotNull
    public final ScheduledExecutorService executor;
    public double minMemory;
    public double maxMemory;
    public double averageMemory;
    public long sampleCount;

    @NotNull
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public MemoryUsageMonitor(@NotNull ScheduledExecutorService executor) {
        this.executor = executor;
        // The largest double as the starting minimum lets the first sample replace it; maximum and
        // average start at 0.
        this.minMemory = Double.MAX_VALUE;
        executor.execute(this::sampleMemory);
    }

    /**
     * Reads the resident set size from /proc/self/status, updates the min/max/average
     * statistics and schedules the next sample one second later.
     */
    public final void sampleMemory() {
        double rssBytes;
        double rssKb;
        String groupValues;
        // Stays 0 if reading or parsing throws, so a failed read counts as a 0-byte sample.
        double measuredBytes = 0.0d;
        try {
            Iterator it = kotlin.io.FilesKt.readLines(new File("/proc/self/status"), kotlin.text.Charsets.UTF_8).iterator();
            // Stops at the first line matching the whole pattern, e.g. "VmRSS:   51200 kB" gives
            // "51200"; if no line matches, groupValues ends null.
            do {
                if (!it.hasNext()) {
                    groupValues = null;
                    break;
                }
                kotlin.text.MatchResult matchEntire = new Regex("VmRSS:\\s+(\\d+) kB").matchEntire((String) it.next());
                List groups = matchEntire != null ? matchEntire.getGroupValues() : null;
                if (groups != null) {
                    groupValues = (String) kotlin.collections.CollectionsKt.getOrNull(groups, 1);
                } else {
                    groupValues = null;
                }
            } while (groupValues == null);
            // No match or a non-numeric value gives 0 kB; 51200 kB becomes 52428800 bytes.
            Long valueOf = groupValues != null ? kotlin.text.StringsKt.toLongOrNull(groupValues) : null;
            if (valueOf != null) {
                rssKb = valueOf.longValue();
            } else {
                rssKb = 0;
            }
            measuredBytes = rssKb * 1024.0d;
        } catch (Exception unused) {
        }
        rssBytes = measuredBytes;
        ReentrantReadWriteLock reentrantReadWriteLock = this.lock;
        ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
        // A thread already holding the write lock keeps its read holds, since it can re-enter the
        // write lock directly.
        int readHoldCount = 0;
        if (reentrantReadWriteLock.getWriteHoldCount() == 0) {
            readHoldCount = reentrantReadWriteLock.getReadHoldCount();
        }
        // Read locks must be released before the write lock can be taken.
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = reentrantReadWriteLock.writeLock();
        writeLock.lock();
        try {
            this.minMemory = Math.min(this.minMemory, rssBytes);
            this.maxMemory = Math.max(this.maxMemory, rssBytes);
            double previousAverage = this.averageMemory;
            long count = this.sampleCount;
            // Incremental mean: average 100 over 3 samples plus a new 200 gives (300 + 200) / 4 =
            // 125.
            this.averageMemory = ((previousAverage * ((double) count)) + rssBytes) / ((double) (count + 1));
            this.sampleCount = count + 1;
            kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
        } finally {
            // Read holds are taken back while the write lock is still held, which the lock allows,
            // so the caller ends with the same holds it had.
            while (readHoldCount > 0) {
                readLock.lock();
                readHoldCount--;
            }
            writeLock.unlock();
        }
        RumExecutorsKt.scheduleTask(this.executor, this::sampleMemory, 1000L, TimeUnit.MILLISECONDS);
    }
}
