/*
 * Builds a native-crash ErrorEvent once a ClientContext is supplied. The crash's timestamp, type,
 * message and stack fill the error part. Application, session, view, user, device and similar
 * fields are copied from the view that was active, and the context supplies the buildId.
 */
package com.cytavel.octopus.android.rum.internal

import com.cytavel.octopus.android.rum.internal.model.ErrorEvent
import com.cytavel.octopus.android.rum.internal.model.ViewEvent
import java.util.UUID
import unnamed.ClientContext
import unnamed.CrashInfo
import unnamed.RawEvent

internal class NativeCrashInfoProvider(
    private val crashInfo: CrashInfo,
    private val viewEvent: ViewEvent
) : (ClientContext) -> RawEvent? {
    override fun invoke(clientContext: ClientContext): RawEvent? {
        // The event time is the timestamp read from the crash file, not the time this event is
        // built.
        val eventTimeInMillis = crashInfo.timeStampMs
        with(viewEvent) {
            // A fresh random UUID is drawn on each invoke, so invoking the same provider twice
            // yields two errors with different ids.
            val errorEvent = ErrorEvent(
                timestamp = eventTimeInMillis,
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
                    message = crashInfo.message,
                    source = ErrorEvent.ErrorSource.SOURCE,
                    stack = crashInfo.stack,
                    type = crashInfo.type,
                    category = ErrorEvent.ErrorCategory.CRASH,
                    crashCategory = ErrorEvent.CrashCategory.NATIVE
                ),
                device = device
            )
            return RawEvent(errorEvent.toJson().toByteArray())
        }
    }
}
