package com.vallenix.zebra.live.engine.conan.widget

/**
 * A toast the teacher shows to the room: its text, and the students who are not to see it.
 */
class ToastData(val msg: String?, val ignoredUserIds: List<Int>?) {
    companion object {
        @JvmStatic
        fun parse(event: WidgetEvent): ToastData {
            val json = event.data?.asJsonObject
            return ToastData(
                json?.get("msg")?.takeIf { !it.isJsonNull }?.asString,
                json?.get("ignoredUserIds")?.takeIf { !it.isJsonNull }?.asJsonArray?.map { it.asInt },
            )
        }
    }
}
