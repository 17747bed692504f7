/*
 * Times API requests, per emission of a response flow or around one suspend call, and reports them
 * to a callback. Metrics come from the response and elapsed milliseconds; the payload is passed
 * only for Success responses.
 */
package com.zebra.android.ai.oral.utils

import android.os.SystemClock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import unnamed.ApiResponse
import unnamed.RequestMetrics
import unnamed.RequestMetricsFactory

// Measures the time from collection start to each emitted response.
fun <T> Flow<ApiResponse<T>>.withMetrics(
    onMetrics: (RequestMetrics, T?) -> Unit
): Flow<ApiResponse<T>> {
    var startTime = 0L
    return onStart {
        // Set at each collection start, so every emission measures time since collection began,
        // not since the flow was built.
        startTime = SystemClock.elapsedRealtime()
    }.onEach { response ->
        val metrics = RequestMetricsFactory.create(response, SystemClock.elapsedRealtime() - startTime)
        onMetrics(metrics, (response as? ApiResponse.Success)?.data)
    }
}

suspend fun <T> withMetrics(
    block: suspend () -> ApiResponse<T>,
    onMetrics: (RequestMetrics, T?) -> Unit
): ApiResponse<T> {
    val start = SystemClock.elapsedRealtime()
    val response = block()
    val elapsed = SystemClock.elapsedRealtime() - start
    val metrics = RequestMetricsFactory.create(response, elapsed)
    onMetrics(metrics, (response as? ApiResponse.Success)?.data)
    return response
}
