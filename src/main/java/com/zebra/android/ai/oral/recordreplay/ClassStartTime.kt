package com.zebra.android.ai.oral.recordreplay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import unnamed.ReplayLogger
import unnamed.RecordReplayResult

/**
 * Waits for the first class start time result.
 * On success logs it and updates the time range start state with the loaded value,
 * on failure hands the error on as a failed record result.
 * 
 * @param classStartTimeFlow Flow containing the class start time result
 * @param rruc RecordReplayUseCase instance whose state is updated
 */
internal suspend fun loadClassStartTime(classStartTimeFlow: Flow<Result<Long>>, rruc: RecordReplayUseCase) {
    // Suspends until the flow emits; only that first result is used and later emissions are
    // ignored. An empty flow makes first() throw NoSuchElementException instead.
    classStartTimeFlow.first().fold(onFailure = {
        rruc.handleRecordResult(RecordReplayResult.Failure(it))
    }, onSuccess = {
        ReplayLogger.logEvent("classStartTimeReady", mapOf("startTime" to it))
        rruc.timeRangeStartFlow.value = it
    })
}
