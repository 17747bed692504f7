/*
 * Runs native layout transitions one at a time behind a mutex, giving each block timeoutMs to
 * finish, and passes the outcome to onResult before returning it.
 */
package com.zebra.android.ai.oral.usecase

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

class NativeLayoutTransitionExecutor(private val timeoutMs: Long) {
    init {
        require(timeoutMs > 0) { "timeoutMs must be positive" }
    }

    private val mutex = Mutex()

    suspend fun execute(
        onResult: (error: Throwable?) -> Unit,
        block: suspend () -> Boolean
    ): Result<Unit> {
        return mutex.withLock {
            try {
                val completed = withTimeoutOrNull(timeoutMs) {
                    block()
                }
                // A false return and a timeout, which withTimeoutOrNull turns into null, both
                // become a TimeoutException failure; with timeoutMs 500, a block still suspended
                // at 500 ms gives null.
                val result = if (completed == true) {
                    Result.success(Unit)
                } else {
                    Result.failure(TimeoutException("Native layout transition timed out after ${timeoutMs}ms"))
                }
                onResult(result.exceptionOrNull())
                result
            } catch (e: CancellationException) {
                onResult(e)
                throw e
            } catch (e: Throwable) {
                onResult(e)
                Result.failure(e)
            }
        }
    }
}
