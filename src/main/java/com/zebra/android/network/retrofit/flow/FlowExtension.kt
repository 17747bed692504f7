/*
 * Adds two Flow helpers. autoRetry re-collects a failing upstream a bounded number of times with a
 * fixed pause between tries. await reduces an ApiResponse flow to its data, and gives null when
 * the flow emits no value, emits more than one, or the data is null.
 */
package com.zebra.android.network.retrofit.flow

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.singleOrNull
import unnamed.ApiResponse

object FlowExtension {

    /**
     * 自动重试 Flow 的错误
     */
    fun <T> Flow<T>.autoRetry(
        times: Long = 3,
        delayMillis: Long = 100,
    ): Flow<T> {
        // Cancellation is never retried, so cancelling the collector still stops the flow.
        val predicate: suspend (Throwable) -> Boolean = { it !is CancellationException }
        return flow {
            // The attempt count starts at 0, so times = 3 allows attempts 0, 1 and 2: three
            // retries, four runs in all, each retry after delayMillis.
            emitAll(
                this@autoRetry.retryWhen { cause, attempt ->
                    (attempt < times && predicate(cause)).also { if (it) delay(delayMillis) }
                }
            )
        }
    }

    /**
     * 拿到 Response Data
     */
    suspend fun <T> Flow<ApiResponse<T>>.await(): T? =
        this.singleOrNull()?.data
}
