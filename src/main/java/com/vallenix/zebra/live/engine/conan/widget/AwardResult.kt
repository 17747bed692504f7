/*
 * Holds the public award widget data, decoded from a widget event's JSON payload by parse.
 */
package com.vallenix.zebra.live.engine.conan.widget

import com.zensazo.android.common.data.BaseData

import unnamed.JsonDecoder

/**
 *@description：公开表彰台─widget
 */
data class AwardResult(
    val awardId: Long,
    val liveRoomId: Long,
    val imgResourceId: String?,
    val title: String?,
    val desc: String?,
    val buttonTitle: String?,
) : BaseData() {
    companion object {
        @JvmStatic
        fun parse(widgetEvent: WidgetEvent): AwardResult? {
            // The return type is nullable, so callers must handle a missing result.
            return JsonDecoder.fromJson(widgetEvent.data, AwardResult::class.java)
        }
    }
}
