/*
 * Implements the same (ClientContext) -> RawEvent? function type as the other send lambdas, using
 * the ErrorEvent model types. invoke reads application, session and view from the captured
 * RumContext. It reads user, connectivity, OS and device from the ClientContext and wraps the
 * captured attributes in a Context.
 */
package com.cytavel.octopus.android.rum.internal.node

import com.cytavel.octopus.android.rum.internal.model.Application
import com.cytavel.octopus.android.rum.internal.model.Connectivity
import com.cytavel.octopus.android.rum.internal.model.Context
import com.cytavel.octopus.android.rum.internal.model.Device
import com.cytavel.octopus.android.rum.internal.model.ErrorEvent
import com.cytavel.octopus.android.rum.internal.model.Os
import com.cytavel.octopus.android.rum.internal.model.User
import com.cytavel.octopus.android.rum.internal.utils.formatThrowable
import unnamed.ClientContext
import unnamed.RawEvent
import unnamed.RumContext
import unnamed.RumEvent
import java.util.UUID

internal class SendErrorLambda(
    private val utcTimeStampMs: Long,
    private val rumContext: RumContext,
    private val additionalAttr: Map<String, Any?>,
    private val eventErrorAction: ErrorEvent.Action,
    event: RumEvent.NoOpEvent,
    private val eventErrorSource: ErrorEvent.ErrorSource
) : (ClientContext) -> RawEvent? {

    // Not taken from the constructor argument, so it stays null.
    private var event: RumEvent.NoOpEvent? = null

    override fun invoke(context: ClientContext): RawEvent? {
        val application = Application(rumContext.applicationId)
        val session =
            ErrorEvent.Session(
                rumContext.sessionId
            )
        val view =
            ErrorEvent.View(
                rumContext.viewId,
                rumContext.viewUrl,
                rumContext.viewName
            )
        // User id and name come from context.userInfo, as in SendActionLambda.
        val user = User(context.userInfo.id, context.userInfo.name)
        val connectivity = Connectivity.fromNetworkInfo(context.networkInfo)
        val contextX = Context(additionalAttr)
        val os = Os.fromDeviceInfo(context.deviceInfo)
        // Os and Device are both derived from the same deviceInfo.
        val device = Device.fromDeviceInfo(context.deviceInfo)
        // A new random id is made on each invoke, unlike SendActionLambda, which reuses the id
        // captured from its node.
        val errorId = UUID.randomUUID().toString()
        // No event is built: this path always ends in a NullPointerException.
        event!!
        event!!
        formatThrowable(null)
        throw NullPointerException()
    }

}
