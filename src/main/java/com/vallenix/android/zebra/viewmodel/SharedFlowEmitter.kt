package com.vallenix.android.zebra.viewmodel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Emits into flows held under their read-only types, by checking for the mutable type at runtime.
 */
interface SharedFlowEmitter {

    /** Only emits when the flow is actually mutable; otherwise nothing happens. */
    suspend fun <T> emit(flow: SharedFlow<T>, value: T) = FlowEmitters.emitShared(flow, value)

    suspend fun <T> SharedFlow<T>.emitShared(value: T) = FlowEmitters.emitShared(this, value)

    /** Same contract for StateFlow, which takes a value without suspending: a read-only StateFlow is left untouched. */
    fun <T> StateFlow<T>.emitState(value: T) = FlowEmitters.emitState(this, value)

    /** The same emits, for callers that are no emitter themselves. */
    companion object FlowEmitters {
        suspend fun <T> emitShared(flow: SharedFlow<T>, value: T) {
            (flow as? MutableSharedFlow<T>)?.emit(value)
        }

        fun <T> emitState(flow: StateFlow<T>, value: T) {
            (flow as? MutableStateFlow<T>)?.value = value
        }

        fun <T> emitSingle(flow: StateFlow<T>, value: T) = emitState(flow, value)
    }
}
