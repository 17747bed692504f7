/*
 * Captures a flow and a value, so the emission can run later as one suspend call through the
 * emitter.
 */
package com.vallenix.android.zebra.viewmodel

import kotlinx.coroutines.flow.SharedFlow

private class EmitUiAction(
    private val emitter: ViewModelEmitter,
    private val flow: SharedFlow<Any?>,
    private val value: Any?
) {
    suspend operator fun invoke() = emitter.emit(flow, value)
}
