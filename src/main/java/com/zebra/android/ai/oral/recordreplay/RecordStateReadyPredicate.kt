/*
 * Suspend predicate that defers to the record state's own isReady check.
 */
package com.zebra.android.ai.oral.recordreplay

import unnamed.RecordState

internal class RecordStateReadyPredicate : suspend (RecordState) -> Boolean {
    override suspend fun invoke(state: RecordState): Boolean = state.isReady()
}
