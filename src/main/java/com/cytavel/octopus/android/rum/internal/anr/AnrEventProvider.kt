/*
 * Builds an ANR ErrorEvent on demand from the supplied ClientContext. The hang time, the stack
 * text and the per-thread details come from the constructor. Application, session, view, user,
 * device and similar fields are copied from the given view.
 */
package com.cytavel.octopus.android.rum.internal.anr

import com.cytavel.octopus.android.rum.internal.model.ErrorEvent
import com.cytavel.octopus.android.rum.internal.model.ViewEvent
import java.util.UUID
import unnamed.ClientContext
import unnamed.RawEvent

internal class AnrEventProvider(
    private val utcTimeMs: Long,
    private val viewEvent: ViewEvent,
    private val anrStack: String,
    private val threads: List<ErrorEvent.ErrorThread>
) : (ClientContext) -> RawEvent? {
    override fun invoke(clientContext: ClientContext): RawEvent? {
        with(viewEvent) {
            // The error type is ANRException's canonical name and the message is fixed. Each
            // invoke draws a new random UUID for the error id, and action is always null.
            val errorEvent = ErrorEvent(
                timestamp = utcTimeMs,
                application = application,
                env = env,
                service = service,
                version = version,
                session = ErrorEvent.Session(session.id),
                view = ErrorEvent.View(view.id, view.url, view.name),
                user = user,
                connectivity = connectivity,
                os = os,
                sdkVersion = sdkVersion,
                context = context,
                action = null,
                error = ErrorEvent.Error(
                    id = UUID.randomUUID().toString(),
                    buildId = clientContext.buildId,
                    message = "Application Not Responding",
                    source = ErrorEvent.ErrorSource.SOURCE,
                    stack = anrStack,
                    type = ANRException::class.java.canonicalName,
                    category = ErrorEvent.ErrorCategory.ANR,
                    threads = threads
                ),
                device = device
            )

            // The serialized JSON bytes are wrapped in a RawEvent, so this method never returns
            // null.
            return RawEvent(errorEvent.toJson().toByteArray())
        }
    }
}
