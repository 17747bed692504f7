/*
 * Implements the (ClientContext) -> RawEvent? function type with the ResourceEvent model types.
 * The constructor captures request details at creation: status code, duration in ns, size and five
 * timing phases. invoke reads application, session and view from the captured RumContext and user,
 * connectivity, OS and device from the ClientContext.
 */
package com.cytavel.octopus.android.rum.internal.node

import com.cytavel.octopus.android.rum.internal.model.Application
import com.cytavel.octopus.android.rum.internal.model.Connectivity
import com.cytavel.octopus.android.rum.internal.model.Context
import com.cytavel.octopus.android.rum.internal.model.Device
import com.cytavel.octopus.android.rum.internal.model.Os
import com.cytavel.octopus.android.rum.internal.model.ResourceEvent
import com.cytavel.octopus.android.rum.internal.model.User
import unnamed.ClientContext
import unnamed.RawEvent
import unnamed.ResourceNode
import unnamed.RumContext
import java.util.UUID

/**
 * resourceAction and resourceEventOctopus are nullable, while every other captured value is
 * required.
 */
internal class SendResourceLambda(
    private val utcTimeStampMs: Long,
    private val rumContext: RumContext,
    private val additionalAttr: Map<String, Any?>,
    private val resourceAction: ResourceEvent.Action?,
    private val resourceType: ResourceEvent.ResourceType,
    private val resourceMethod: ResourceEvent.ResourceMethod,
    private val resourceNode: ResourceNode,
    private val statusCode: Int,
    private val durationNs: Long,
    private val size: Long,
    private val dns: ResourceEvent.ResourcePhase,
    private val connect: ResourceEvent.ResourcePhase,
    private val ssl: ResourceEvent.ResourcePhase,
    private val firstByte: ResourceEvent.ResourcePhase,
    private val download: ResourceEvent.ResourcePhase,
    private val resourceEventOctopus: ResourceEvent.Octopus?
) : (ClientContext) -> RawEvent? {

    override fun invoke(context: ClientContext): RawEvent? {
        val application =
            Application(
                rumContext.applicationId
            )
        val session =
            ResourceEvent.Session(
                rumContext.sessionId
            )
        val view =
            ResourceEvent.View(
                rumContext.viewId,
                rumContext.viewUrl,
                rumContext.viewName
            )
        // User here is built from context.platform, where the action and error lambdas read
        // context.userInfo.
        val user = User(context.platform.id, context.platform.name)
        val connectivity = Connectivity.fromNetworkInfo(context.networkInfo)
        // The captured attributes are wrapped in a Context as they are.
        val contextX = Context(additionalAttr)
        val os = Os.fromDeviceInfo(context.deviceInfo)
        val device = Device.fromDeviceInfo(context.deviceInfo)
        // A new random id is made on each invoke rather than being captured at construction.
        val actionId: String = UUID.randomUUID().toString()
        // No event is built: this path always ends in a NullPointerException.
        throw NullPointerException()
    }

}
