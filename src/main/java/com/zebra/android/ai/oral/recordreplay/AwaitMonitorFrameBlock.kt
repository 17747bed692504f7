/*
 * Wraps the monitor's awaitNextFrame in a suspend lambda so callers can invoke it directly.
 */
package com.zebra.android.ai.oral.recordreplay

import com.zebra.android.ai.oral.recordreplay.util.ViewPositionMonitor

internal class AwaitMonitorFrameBlock(
    private val monitor: ViewPositionMonitor,
) : suspend () -> Unit {
    override suspend fun invoke() {
        monitor.awaitNextFrame()
    }
}
