package com.zebra.android.ai.oral.usecase

import java.util.concurrent.TimeoutException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

/**
 * Runs blocks one at a time, each within [timeoutMillis]; a block that takes longer is stopped and
 * fails with a [TimeoutException].
 */
class TimeoutMutexRunner(private val timeoutMillis: Long) {
    private val mutex = Mutex()

    suspend fun <T> run(block: suspend () -> T): T = mutex.withLock {
        try {
            withTimeout(timeoutMillis) { block() }
        } catch (e: TimeoutCancellationException) {
            throw TimeoutException("timed out after $timeoutMillis ms")
        }
    }
}
