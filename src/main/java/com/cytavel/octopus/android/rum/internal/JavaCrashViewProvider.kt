/*
 * Wraps a prebuilt ViewEvent's JSON bytes in a RawEvent. It ignores the ClientContext, so the
 * output depends only on the constructor argument.
 */
package com.cytavel.octopus.android.rum.internal

import com.cytavel.octopus.android.rum.internal.model.ViewEvent
import unnamed.ClientContext
import unnamed.RawEvent

internal class JavaCrashViewProvider(
    private val newViewEvent: ViewEvent
) : (ClientContext) -> RawEvent? {
    override fun invoke(clientContext: ClientContext): RawEvent? {
        return RawEvent(newViewEvent.toJson().toByteArray())
    }
}
