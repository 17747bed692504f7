package com.vallenix.android.zebra.viewmodel.flow

import com.vallenix.android.zebra.viewmodel.SharedFlowEmitter
import kotlinx.coroutines.flow.StateFlow

/** Sets the value of a state flow that is mutable; a read-only one is left untouched. */
fun <T> StateFlow<T>.emitState(value: T) = SharedFlowEmitter.emitState(this, value)
