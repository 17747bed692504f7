package com.zebra.android.common.util

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/**
 * While the latest value meets [predicate], what the flow [transform] gives says; otherwise false.
 * Each new value drops the flow the one before it started.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Flow<T>.transformBy(predicate: (T) -> Boolean, transform: () -> Flow<Boolean>): Flow<Boolean> =
    flatMapLatest { if (predicate(it)) transform() else flowOf(false) }
