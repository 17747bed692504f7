/*
 * Turns one action into UTF-8 JSON bytes wrapped in a RawEvent when invoked with a ClientContext.
 * The view, session and application ids, attributes, counts, type, duration, target and id are
 * fixed when the lambda is created. User, network, device, service, version and env are read from
 * the ClientContext at invoke time, so the two halves can come from different moments. This path
 * never returns null, although the declared type allows it.
 */
package com.cytavel.octopus.android.rum.internal.node

import com.cytavel.octopus.android.rum.internal.model.ActionEvent
import com.cytavel.octopus.android.rum.internal.model.Application
import com.cytavel.octopus.android.rum.internal.model.Connectivity
import com.cytavel.octopus.android.rum.internal.model.Context
import com.cytavel.octopus.android.rum.internal.model.Device
import com.cytavel.octopus.android.rum.internal.model.Os
import com.cytavel.octopus.android.rum.internal.model.User
import unnamed.ClientContext
import unnamed.RawEvent
import unnamed.RumContext

internal class SendActionLambda(
    private val utcTimeStampMs: Long,
    private val rumContext: RumContext,
    private val additionalAttr: Map<String, Any?>,
    private val resourceCount: Long,
    private val errorCount: Long,
    private val eventActionType: ActionEvent.ActionType,
    private val eventLoadingTimeNs: Long,
    private val eventTarget: String,
    private val actionId: String
) : (ClientContext) -> RawEvent? {

    /**
     * Every call builds new model objects and a new byte array, and nothing is cached between
     * calls.
     */
    override fun invoke(context: ClientContext): RawEvent? {
        val application = Application(rumContext.applicationId)
        val session = ActionEvent.Session(rumContext.sessionId)
        val view =
            ActionEvent.View(
                rumContext.viewId,
                rumContext.viewUrl,
                rumContext.viewName
            )
        // User id and name come from context.userInfo, not from the captured RumContext.
        val user = User(context.userInfo.id, context.userInfo.name)
        val connectivity = Connectivity.fromNetworkInfo(context.networkInfo)
        val contextX = Context(additionalAttr)
        val os = Os.fromDeviceInfo(context.deviceInfo)
        // Os and Device are both derived from the same deviceInfo.
        val device = Device.fromDeviceInfo(context.deviceInfo)
        val action = ActionEvent.Action(
            listOf(actionId),
            eventActionType,
            eventLoadingTimeNs,
            ActionEvent.Target(eventTarget),
            ActionEvent.Error(errorCount),
            ActionEvent.Resource(resourceCount)
        )
        // sdkVersion is a fixed literal here rather than a value read from the context.
        val actionEvent = ActionEvent(
            timestamp = utcTimeStampMs,
            application = application,
            service = context.service,
            version = context.version,
            env = context.env,
            session = session,
            view = view,
            user = user,
            connectivity = connectivity,
            sdkVersion = "1.9.0",
            context = contextX,
            os = os,
            device = device,
            action = action
        )
        return RawEvent(actionEvent.toJson().toByteArray(Charsets.UTF_8))
    }

}
