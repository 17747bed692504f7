package com.zebra.android.ai.oral.recordreplay

import com.zebra.android.ai.oral.recordreplay.service.ReplayRecorderService
import unnamed.ReplayLogger
import unnamed.recordEvent

/**
 * Stops the running recorder service and reports whether the recording is valid.
 * The service is always shut down, and the recording is discarded if stopping fails.
 */
internal fun stopGate(): Boolean {
    ReplayLogger.mark("stopRecord")
    // The timestamp is set before the null check, even when no service exists.
    ReplayRecorderService.stopTimestampUs = System.nanoTime() / 1000
    // If no service is running, the recording counts as invalid.
    val service = ReplayRecorderService.instance ?: return false
    return try {
        service.stopRecorder().also { recordingValid ->
            recordEvent("stopService", mapOf("recordingValid" to recordingValid))
        }
    } catch (e: Throwable) {
        // The recording is discarded before the error is rethrown, and finally still shuts the
        // service down on every path.
        service.discardRecording()
        throw e
    } finally {
        service.shutdown()
    }
}
