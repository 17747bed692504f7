/*
 * Turns each bus event into an encoded entry and each state into a state action, then offers both
 * to the dispatcher's cache channel without suspending. trySend's result is not checked, so a
 * refused offer is simply dropped.
 */
package com.bramenia.android.carp.dispatcher

import com.bramenia.android.carp.proto.CarpProto
import unnamed.CarpEvent
import unnamed.CarpEventBus
import unnamed.LogState

/** Hands the event bus's events and states to the dispatcher's cache channel. */
internal class CarpDispatcherListener(private val dispatcher: CarpDispatcher) : CarpEventBus.Listener {
    override fun onEvent(event: CarpEvent) {
        dispatcher.cacheChannel.value.trySend(CarpDispatcher.DispatcherAction.EntryAction(CarpProto.Entry.of(event)))
    }

    override fun onState(state: LogState) {
        dispatcher.cacheChannel.value.trySend(CarpDispatcher.DispatcherAction.CommonStateAction(state))
    }
}
