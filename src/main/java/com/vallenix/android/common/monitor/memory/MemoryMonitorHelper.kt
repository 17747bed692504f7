package com.vallenix.android.common.monitor.memory

import java.util.concurrent.Executors
import unnamed.MemoryUsageMonitor

/**
 * The process's memory sampler: started once, it keeps the minimum, maximum and average resident
 * memory (MemoryUsageMonitor).
 */
object MemoryMonitorHelper {
    @Volatile
    var monitor: MemoryUsageMonitor? = null
        private set

    @Synchronized
    fun startMonitor() {
        if (monitor == null) {
            monitor = MemoryUsageMonitor(Executors.newSingleThreadScheduledExecutor())
        }
    }
}
