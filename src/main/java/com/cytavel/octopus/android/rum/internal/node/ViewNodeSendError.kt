/*
 * Builds one custom-category ErrorEvent from an AddErrorEvent when called with a ClientContext.
 * Timestamp, RUM context, attributes, action link, message and source are fixed at construction.
 * Only service, env, version, user, connectivity, OS, device and build id come from the
 * ClientContext passed to invoke, so being a Function1 lets it stand in wherever a
 * ClientContext-to-RawEvent callback is expected.
 */
package com.cytavel.octopus.android.rum.internal.node

import com.cytavel.octopus.android.rum.internal.model.Application
import com.cytavel.octopus.android.rum.internal.model.Connectivity
import com.cytavel.octopus.android.rum.internal.model.Context
import com.cytavel.octopus.android.rum.internal.model.Device
import com.cytavel.octopus.android.rum.internal.model.ErrorEvent
import com.cytavel.octopus.android.rum.internal.model.Os
import com.cytavel.octopus.android.rum.internal.model.User
import unnamed.ClientContext
import unnamed.RawEvent
import unnamed.RumContext
import unnamed.RumEvent
import java.util.UUID

internal class ViewNodeSendError(
    private val utcTimeStampMs: Long,
    private val rumContext: RumContext,
    private val additionalAttributes: Map<String, Any?>,
    private val eventErrorAction: ErrorEvent.Action?,
    private val event: RumEvent.AddErrorEvent,
    private val eventErrorMessage: String,
    private val eventErrorSource: ErrorEvent.ErrorSource
) : Function1<ClientContext, RawEvent?> {
    /**
     * Always returns a non-null RawEvent even though the type allows null; each call draws a new
     * error id, so two calls yield two errors with different ids. Stack and type are left null,
     * and the category is always CUSTOM.
     */
    override fun invoke(clientContext: ClientContext): RawEvent? {
        return RawEvent(
            ErrorEvent(
                timestamp = utcTimeStampMs,
                application = Application(rumContext.applicationId),
                service = clientContext.service,
                env = clientContext.env,
                version = clientContext.version,
                session = ErrorEvent.Session(rumContext.sessionId),
                view = ErrorEvent.View(
                    rumContext.viewId,
                    rumContext.viewUrl,
                    rumContext.viewName,
                ),
                user = User(clientContext.userInfo.id, clientContext.userInfo.name),
                connectivity = Connectivity.fromNetworkInfo(clientContext.networkInfo),
                sdkVersion = "1.9.0",
                context = Context(additionalAttributes),
                os = Os.fromDeviceInfo(clientContext.deviceInfo),
                device = Device.fromDeviceInfo(clientContext.deviceInfo),
                action = eventErrorAction,
                error = ErrorEvent.Error(
                    id = UUID.randomUUID().toString(),
                    buildId = clientContext.buildId,
                    message = eventErrorMessage,
                    source = eventErrorSource,
                    stack = null,
                    type = null,
                    category = ErrorEvent.ErrorCategory.CUSTOM
                )
            ).toJson().toByteArray()
        )
    }
}
