/*
 * Keeps a registry of scheduled thread pools and, unless a system property turns it off, starts
 * one thread named RxSchedulerPurge that periodically purges cancelled tasks from them. Pools are
 * purged on each tick while they run and dropped once shut down. Both settings, rx2.purge-enabled
 * and rx2.purge-period-seconds, are read once when the class loads.
 */
package unnamed;

import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ExecutorPurger {

    /**
     * Holds the single purge executor; compareAndSet keeps a second one from being installed.
     */
    public static final AtomicReference<ScheduledExecutorService> purgeExecutorRef = new AtomicReference<>();

    /**
     * Used as a concurrent set; only the keys matter.
     */
    public static final ConcurrentHashMap<ScheduledThreadPoolExecutor, Object> executors = new ConcurrentHashMap<>();
    public static final boolean purgeEnabled;
    public static final int purgePeriodSeconds;

    public static final class PurgeTask implements Runnable {
        @Override // java.lang.Runnable
        public final void run() {
            // Iterates a snapshot of the keys, so pools added or removed meanwhile are handled on
            // a later tick.
            for (ScheduledThreadPoolExecutor scheduledThreadPoolExecutor : new ArrayList<>(ExecutorPurger.executors.keySet())) {
                // Shut-down pools are removed from the registry instead of purged.
                if (scheduledThreadPoolExecutor.isShutdown()) {
                    ExecutorPurger.executors.remove(scheduledThreadPoolExecutor);
                } else {
                    scheduledThreadPoolExecutor.purge();
                }
            }
        }
    }

    static {
        boolean enabled;
        try {
            // Only the exact value true keeps purging on, so TRUE or yes disable it; an absent
            // property, or any failure reading it, leaves it enabled.
            String property = System.getProperty("rx2.purge-enabled");
            if (property != null) {
                enabled = "true".equals(property);
            } else {
                enabled = true;
            }
        } catch (Throwable e) {
            enabled = true;
        }
        purgeEnabled = enabled;
        int period;
        try {
            if (enabled) {
                String property = System.getProperty("rx2.purge-period-seconds");
                if (property != null) {
                    // A non-numeric value throws, and the catch below falls back to 1 second; the
                    // value must also be positive, since scheduleAtFixedRate rejects a period of
                    // zero or less.
                    period = Integer.parseInt(property);
                } else {
                    period = 1;
                }
            } else {
                period = 1;
            }
        } catch (Throwable e) {
            period = 1;
        }
        purgePeriodSeconds = period;
        if (purgeEnabled) {
            // Start the shared purge thread unless another one is already running
            start:
            while (true) {
                AtomicReference<ScheduledExecutorService> atomicReference = purgeExecutorRef;
                ScheduledExecutorService scheduledExecutorService = atomicReference.get();
                if (scheduledExecutorService != null) {
                    break;
                }
                // With no executor installed, a new single-thread pool is created and offered
                // through compareAndSet.
                ScheduledExecutorService scheduledExecutorService2 = Executors.newScheduledThreadPool(1,
                        new RxThreadFactory("RxSchedulerPurge"));
                do {
                    if (atomicReference.compareAndSet(scheduledExecutorService, scheduledExecutorService2)) {
                        PurgeTask task = new PurgeTask();
                        long periodSeconds = purgePeriodSeconds;
                        // The first run comes one period after scheduling; with the default of 1,
                        // the pools are purged every second.
                        scheduledExecutorService2.scheduleAtFixedRate(task, periodSeconds, periodSeconds, TimeUnit.SECONDS);
                        break start;
                    }
                } while (atomicReference.get() == scheduledExecutorService);
                // Another executor won the race, so the spare pool is shut down, and the outer
                // loop re-reads the reference and stops.
                scheduledExecutorService2.shutdownNow();
            }
        }
    }
}
