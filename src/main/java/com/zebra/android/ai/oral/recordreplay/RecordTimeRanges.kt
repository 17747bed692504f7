package com.zebra.android.ai.oral.recordreplay

/**
 * The replay times to record are in order and each segment has a length: a segment starting before
 * 0 or ending at or before its start is too short to record.
 */
internal fun checkTimeRanges(timeRanges: List<Pair<Long, Long>>) {
    require(timeRanges.isNotEmpty()) { "No time range to record" }
    val short = timeRanges.filter { (start, end) -> start < 0 || end - start < MIN_RECORD_SEGMENT_DURATION_MS }
    if (short.isNotEmpty()) {
        throw RecordSegmentTooShortException(MIN_RECORD_SEGMENT_DURATION_MS, short, timeRanges)
    }
}

/** The segments' total length, which may not be over [maxDurationMs]. */
internal fun checkTotalRecordDuration(maxDurationMs: Long, timeRanges: List<Pair<Long, Long>>): Long {
    val total = timeRanges.sumOf { (start, end) -> end - start }
    if (total > maxDurationMs) {
        throw RecordDurationExceededException(total, maxDurationMs, timeRanges)
    }
    return total
}

private const val MIN_RECORD_SEGMENT_DURATION_MS = 1L

/** One or more segments are shorter than a recording's shortest segment. */
class RecordSegmentTooShortException(
    val minDurationMs: Long,
    val shortTimeRanges: List<Pair<Long, Long>>,
    val timeRanges: List<Pair<Long, Long>>,
) : IllegalArgumentException(
    "Recording segment too short: minDurationMs=$minDurationMs, shortTimeRanges=$shortTimeRanges, timeRanges=$timeRanges"
)
