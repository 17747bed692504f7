/*
 * Holds an action type, widget event type and a raw payload string that is parsed to JSON only on
 * request.
 */
package com.zebra.android.ai.oral.data

import com.zensazo.android.common.data.BaseData
import org.json.JSONObject

data class InteractiveEggUploadEventAction(
    val actionType: String?,
    val widgetEventType: Int?,
    val payload: String?
) : BaseData() {

    /**
     * Returns null for a null, empty or malformed payload, and builds a new JSONObject on every
     * call.
     */
    fun getPayloadAsJSONObject(): JSONObject? {
        return payload?.takeIf { it.isNotEmpty() }?.run {
            runCatching { JSONObject(this) }.getOrNull()
        }
    }

    companion object {
        const val ACTION_TYPE_RIVE_EVENT = "riveEvent"
        const val ACTION_TYPE_TIMEOUT = "timeout"
        const val ACTION_TYPE_ANY = "any"
    }
}
