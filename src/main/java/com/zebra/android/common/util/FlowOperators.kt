package com.zebra.android.common.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/** Flow operators the class rooms combine their modules' states with. */
object FlowOperators {

    /**
     * Each value of [flow] paired with what [second] reads at that moment: only [flow] triggers an
     * emission, [second] is read, not observed.
     */
    fun <T, A, B> mapToPair(flow: Flow<T>, first: (T) -> A, second: (T) -> B): Flow<Pair<A, B>> =
        flow.map { first(it) to second(it) }

    /**
     * The values of [flow] that pass [predicate]; one that fails it runs [sideEffect] and is held
     * back.
     */
    fun <T> guard(flow: Flow<T>, predicate: (T) -> Boolean, sideEffect: (T) -> Unit): Flow<T> =
        flow.onEach { if (!predicate(it)) sideEffect(it) }.filter(predicate)
}
