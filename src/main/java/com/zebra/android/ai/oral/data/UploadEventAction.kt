package com.zebra.android.ai.oral.data

import com.zensazo.android.common.data.BaseData
import org.json.JSONObject

/**
 * 上传事件数据
 *
 * @param widgetType 组件类型
 * @param widgetEventType 组件事件类型
 * @param payload 自定义数据的 JSON 字符串，可通过 [payloadAsJSONObject] 解析
 *
 */
data class UploadEventAction(
    val widgetType: Int,
    val widgetEventType: Int,
    val payload: String?,
) : BaseData() {

    /**
     * Parsed anew on each read; nothing is cached.
     */
    val payloadAsJSONObject: JSONObject?
        get() {
            val jsonStr = payload
            return if (jsonStr.isNullOrEmpty()) {
                null
            } else {
                // Malformed JSON yields null instead of throwing, like an empty payload.
                runCatching { JSONObject(jsonStr) }.getOrNull()
            }
        }
}
