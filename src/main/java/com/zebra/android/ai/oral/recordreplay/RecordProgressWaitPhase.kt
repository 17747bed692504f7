/*
 * Defines two record progress wait phases, each with a log label and an early allowance in
 * milliseconds.
 */
package com.zebra.android.ai.oral.recordreplay

internal enum class RecordProgressWaitPhase(
    val logName: String,
    val allowedEarlyMs: Long
) {
    BEGIN(
        logName = "recordBegin",
        allowedEarlyMs = 0L
    ),
    END(
        logName = "recordEnd",
        allowedEarlyMs = 100L
    )
}
