package com.zebra.android.ai.oral.recordreplay

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Suspends until both the replay is ready and the progress bar is hidden,
 * throwing [RecordReplayReadyTimeoutException] if that does not happen within [timeoutMs].
 */
suspend fun awaitReplayRecordingReady(
    replayReady: StateFlow<Boolean>,
    progressBarHidden: StateFlow<Boolean>,
    timeoutMs: Long
) {
    val completed = withTimeoutOrNull(timeoutMs) {
        // Waits in sequence; first returns immediately when the StateFlow already holds true.
        replayReady.first { it }
        progressBarHidden.first { it }
        true
    }
    if (completed == null) {
        // Current values show which condition was still false at timeout.
        throw RecordReplayReadyTimeoutException(timeoutMs, replayReady.value, progressBarHidden.value)
    }
}
