package com.vallenix.zebra.live.engine.conan.widget.avatarsticker

import com.google.gson.JsonObject
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetKeyUtils

/**
 * The student's report on an avatar sticker request: 1 loading, 2 shown, 3 failed (with an error
 * code), sent to the room as an event of the avatar-sticker widget.
 */
class UpdateStudentRunningState {
    var uuid: Int? = null
    var id: String? = null
    var resourceUrl: String? = null
    var studentRunningState: Int = 0
    var studentRunningErrorCode: Int = 0

    fun toUserData(): IUserData {
        val payload = JsonObject()
        uuid?.let { payload.addProperty("uuid", it) }
        id?.let { payload.addProperty("id", it) }
        resourceUrl?.let { payload.addProperty("resourceUrl", it) }
        payload.addProperty("studentRunningState", studentRunningState)
        payload.addProperty("studentRunningErrorCode", studentRunningErrorCode)
        return WidgetEvent().apply {
            widgetKey = WidgetKeyUtils.WK_AVATAR_STICKER
            widgetEventType = EVENT_TYPE
            data = payload
        }
    }

    companion object {
        const val EVENT_TYPE = 1
    }
}
