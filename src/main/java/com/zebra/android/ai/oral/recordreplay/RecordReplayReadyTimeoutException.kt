/*
 * A timeout that carries the wait duration and the last observed values of both readiness flags,
 * which are also written into its message.
 */
package com.zebra.android.ai.oral.recordreplay

import java.util.concurrent.TimeoutException

class RecordReplayReadyTimeoutException(
    val timeoutMs: Long,
    val replayReady: Boolean,
    val progressBarHidden: Boolean
) : TimeoutException(
    "Replay recording readiness timed out after ${timeoutMs}ms: " +
        "replayReady=$replayReady, progressBarHidden=$progressBarHidden"
)
