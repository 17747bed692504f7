package com.zebra.android.ai.oral.recordreplay

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.selects.select
import unnamed.RecordingInvalidationSignal

/**
 * Runs [block] unless the armed recording is invalidated first: then the block is cancelled and the
 * invalidation's cause is thrown.
 */
internal suspend fun awaitCompletionOrInvalidation(
    invalidation: RecordingInvalidationSignal,
    block: suspend () -> Unit,
) {
    invalidation.failure.get()?.let { throw it }
    coroutineScope {
        val work = async { block() }
        select {
            work.onAwait { }
            invalidation.completion.onAwait { cause ->
                work.cancel()
                throw cause
            }
        }
    }
}
