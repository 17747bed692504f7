/*
 * Adds helpers to SharedFlow: one emits a value only when the flow is actually mutable, and one
 * collects every value in a given scope.
 */
package com.zebra.android.common.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Does nothing for a read-only flow. Otherwise it emits in a fresh MainScope, which runs at once
 * if already on the main thread, then cancels that scope.
 */
fun <T> SharedFlow<T?>.emitIfMutable(value: T?) {
    if (this is MutableSharedFlow<T?>) {
        val scope = MainScope()
        scope.launch(Dispatchers.Main.immediate) {
            this@emitIfMutable.emit(value)
            cancel()
        }
    }
}

/**
 * Collection keeps running until the given scope is cancelled.
 */
inline fun <T> SharedFlow<T>.observe(scope: CoroutineScope, crossinline action: suspend (T) -> Unit) {
    onEach { action(it) }.launchIn(scope)
}
