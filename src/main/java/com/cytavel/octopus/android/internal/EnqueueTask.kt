package com.cytavel.octopus.android.internal

import unnamed.ClientContext
import unnamed.RawEvent

/**
 * Runs on the receiver's thread: builds the event from the current client context, stores it and,
 * when no batch is being sent, starts sending.
 */
internal class EnqueueTask(
    private val receiver: DefaultRawEventReceiver,
    private val value: (ClientContext) -> RawEvent?
) : Runnable {
    override fun run() {
        receiver.pendingCount--
        // A provider may decide to send nothing, e.g. a view that is not sampled.
        val event = value(receiver.contextProvider.getContext()) ?: return
        receiver.storage.write(event)
        if (receiver.isEmpty) {
            receiver.uploadCurrentBatch(receiver.uploadFlag)
        }
    }
}
