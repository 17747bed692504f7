package com.vallenix.android.zebraenglish.oss

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Per-attempt [FlowCollector] for [retryOssUpload]. A failure while attempts are left is
 * passed to [onEachFailure] and dropped after a short delay; any other result ends the
 * retry loop and goes to [downstream].
 */
internal class RetryCollector<T>(
    private val attempt: Ref.LongRef,
    private val retries: Int,
    private val onEachFailure: (Result<T>) -> Unit,
    private val retrying: Ref.BooleanRef,
    private val downstream: FlowCollector<Result<T>>
) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        // With retries = 3, failures on attempts 1 and 2 are dropped and a failure on attempt 3
        // goes downstream.
        if (value.isFailure && attempt.element < retries) {
            onEachFailure(value)
            delay(100)
            // will retry again
        } else {
            // Clearing the flag ends the while loop in retryOssUpload after this collection
            // returns.
            retrying.element = false
            downstream.emit(value)
        }
    }
}
