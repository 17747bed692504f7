/*
 * Pairs a condition type, event name and non-null duration with a nullable list of upload event
 * actions.
 */
package com.zebra.android.ai.oral.data

import com.zensazo.android.common.data.BaseData

data class RiveInteractionEvent(
    val conditionType: String?,
    val eventName: String?,
    val duration: Long,
    val actions: List<UploadEventAction>?
) : BaseData() {
    companion object {
        const val CONDITION_TYPE_RIVE_EVENT = "riveEvent"
        const val CONDITION_TYPE_TIMEOUT = "timeout"
    }
}
