/*
 * Starts the memory monitor service, waits until its monitor has taken at least two samples, then
 * checks that the maximum is positive and that the average lies between the minimum and the
 * maximum.
 */
package com.zebra.service.memory.monitor

import android.app.Application
import com.vallenix.android.common.monitor.memory.MemoryMonitorHelper
import kotlin.concurrent.read
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The memory monitor, once started, samples the process's resident memory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MemoryMonitorServiceTest {
    @Test
    fun startedMonitorSamplesResidentMemory() {
        MemoryMonitorServiceImpl().startIfNecessary()
        val monitor = MemoryMonitorHelper.monitor!!
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 50 ms for up to ten seconds, reading the count under the monitor's read lock
        // because the test thread only sleeps while the samples are taken.
        while (monitor.lock.read { monitor.sampleCount } < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        monitor.lock.read {
            assertTrue(monitor.sampleCount >= 2)
            assertTrue(monitor.maxMemory > 0.0)
            assertTrue(monitor.minMemory <= monitor.averageMemory && monitor.averageMemory <= monitor.maxMemory)
        }
    }
}
