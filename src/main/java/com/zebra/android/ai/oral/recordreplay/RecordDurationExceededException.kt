/*
 * Carries the total and maximum durations and the time ranges, all repeated in the message text.
 */
package com.zebra.android.ai.oral.recordreplay

class RecordDurationExceededException(
    val totalDurationMs: Long,
    val maxDurationMs: Long,
    val timeRanges: List<Pair<Long, Long>>,
) : IllegalArgumentException(
    "Total recording duration exceeds limit: totalDurationMs=$totalDurationMs, maxDurationMs=$maxDurationMs, timeRanges=$timeRanges"
)
