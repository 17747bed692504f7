/*
 * Process-wide registry of named counters. It keeps them as AtomicLong values in a
 * ConcurrentHashMap and is created lazily as a single instance.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 计数存储中心
 */
public final class CounterRegistry {

    @NotNull
    public static final CounterLock lock = new CounterLock();
    @Nullable
    public static volatile CounterRegistry instance;

    @NotNull
    public final ConcurrentHashMap<String, AtomicLong> counters = new ConcurrentHashMap<>();

    /** The one registry, made on first use under {@link #lock}. */
    @NotNull
    public static CounterRegistry get() {
        // Double-checked locking. The volatile read skips the lock once the instance is set, and
        // the second read inside the lock stops two racing threads from each creating a registry.
        CounterRegistry registry = instance;
        if (registry == null) {
            synchronized (lock) {
                registry = instance;
                if (registry == null) {
                    registry = new CounterRegistry();
                    instance = registry;
                }
            }
        }
        return registry;
    }

    public static final class CounterLock {}
}
