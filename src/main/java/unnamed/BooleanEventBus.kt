/*
 * Process-wide bus that fans Boolean values out to whoever collects events.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object BooleanEventBus {
    private val mutableEvents = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val events: SharedFlow<Boolean> = mutableEvents.asSharedFlow()

    fun emit(value: Boolean) {
        // Never suspends: a full buffer drops its oldest value, and with no collectors the value
        // is lost.
        mutableEvents.tryEmit(value)
    }
}
