/*
 * Tracks one user action in a view and turns it into an outgoing event. The init block sets its
 * lifecycle by type: an application-start action is marked inactive and sent at once. A
 * non-continuous one is marked inactive by a task 100 ms later, and a continuous one stays active.
 * sendAction copies the node's current state into a SendActionLambda and hands it to eventWriter.
 */
package com.cytavel.octopus.android.rum.internal.node

import com.cytavel.octopus.android.rum.ActionType
import com.cytavel.octopus.android.rum.internal.model.ActionEvent
import unnamed.PageTracker
import unnamed.ProcessStartTime
import unnamed.ValueObserver
import unnamed.scheduleTask
import java.util.UUID
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

internal class ActionNode(
    val viewNode: ViewNode,
    val actionStartTimeStamp: ProcessStartTime,
    val attributes: LinkedHashMap<String, Any?>,
    var actionName: String,
    var type: ActionType,
    val continuous: Boolean,
    val globalAttributes: PageTracker,
    val eventWriter: ValueObserver,
    val enabled: Boolean,
    val scheduler: ScheduledExecutorService
) {
    var active = true
    var resourceCount = 0L
    var errorCount = 0L

    /**
     * Generated once per node, so every sendAction call from the same node reports the same action
     * id.
     */
    val actionId = UUID.randomUUID().toString()

    init {
        if (type == ActionType.APPLICATION_START) {
            active = false
            sendAction()
        } else if (!continuous) {
            scheduleTask(
                scheduler,
                Runnable { active = false },
                100L,
                TimeUnit.MILLISECONDS
            )
        }
    }

    fun sendAction() {
        if (!enabled) return
        val rumContext = viewNode.getRumContext()
        val utcTimeStampMs = actionStartTimeStamp.utcMs
        // Map plus keeps the right-hand value on duplicate keys, so a global attribute overrides
        // an action attribute with the same name.
        val additionalAttr = attributes + globalAttributes.attributes
        // Copied into locals so the lambda holds the counts as of this call, and later increments
        // on the node don't change it.
        val resourceCount = resourceCount
        val errorCount = errorCount
        val eventActionType = when (type) {
            ActionType.TAP -> ActionEvent.ActionType.TAP
            ActionType.SCROLL -> ActionEvent.ActionType.SCROLL
            ActionType.SWIPE -> ActionEvent.ActionType.SWIPE
            ActionType.BACK -> ActionEvent.ActionType.BACK
            ActionType.CUSTOM -> ActionEvent.ActionType.CUSTOM
            ActionType.APPLICATION_START -> ActionEvent.ActionType.APPLICATION_START
        }
        // Only continuous and application-start actions get a duration. For example, a start
        // nanoTime of 2_000_000 and a current one of 52_000_000 give 50_000_000 ns, while discrete
        // actions report 0.
        val eventLoadingTimeNs = if (continuous || type == ActionType.APPLICATION_START) {
            System.nanoTime() - actionStartTimeStamp.nanoTime
        } else {
            0L
        }
        val eventTarget = actionName
        val action = SendActionLambda(
            utcTimeStampMs = utcTimeStampMs,
            rumContext = rumContext,
            additionalAttr = additionalAttr,
            resourceCount = resourceCount,
            errorCount = errorCount,
            eventActionType = eventActionType,
            eventLoadingTimeNs = eventLoadingTimeNs,
            eventTarget = eventTarget,
            actionId = actionId
        )
        eventWriter.observe(action)
    }

}
