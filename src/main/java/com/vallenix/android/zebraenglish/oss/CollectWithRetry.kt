package com.vallenix.android.zebraenglish.oss

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Collects this flow again after each failure result until an attempt does not fail or
 * [retries] attempts have been made.
 *
 * [onEachFailure] receives each failure result that triggers a retry. When retries are
 * exhausted, the terminal failure flows to the downstream collector.
 */
internal fun <T> Flow<Result<T>>.retryOssUpload(
    retries: Int,
    onEachFailure: (Result<T>) -> Unit = DiscardFailure
): Flow<Result<T>> = flow {
    val attempt = Ref.LongRef()
    val retrying = Ref.BooleanRef()
    retrying.element = true
    while (retrying.element) {
        // Counting starts at 1, so with retries of 1 or less the first failure goes downstream.
        attempt.element++
        this@retryOssUpload.collect(RetryCollector(attempt, retries, onEachFailure, retrying, this))
    }
}
