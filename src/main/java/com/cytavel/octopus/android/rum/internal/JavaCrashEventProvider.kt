/*
 * Turns a stored crash ErrorEvent into a RawEvent when a ClientContext is supplied. It first
 * replaces the error's buildId with the context's buildId, then serializes the event to JSON
 * bytes.
 */
package com.cytavel.octopus.android.rum.internal

import com.cytavel.octopus.android.rum.internal.model.ErrorEvent
import unnamed.ClientContext
import unnamed.RawEvent

internal class JavaCrashEventProvider(
    private val errorEvent: ErrorEvent
) : (ClientContext) -> RawEvent? {
    override fun invoke(clientContext: ClientContext): RawEvent? {
        return RawEvent(
            errorEvent
                .copy(
                    error = errorEvent.error.copy(buildId = clientContext.buildId)
                )
                .toJson()
                .toByteArray()
        )
    }
}
