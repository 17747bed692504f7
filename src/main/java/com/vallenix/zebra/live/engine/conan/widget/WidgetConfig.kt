package com.vallenix.zebra.live.engine.conan.widget

import com.google.gson.JsonObject
import com.vallenix.live.proto.userdata.UserDatasProto

/**
 * How the courseware set up one widget (its JSON data) on a page, a page group or the room.
 */
class WidgetConfig : WidgetKeyOwner {
    override var widgetKey: WidgetKey = WidgetKey()
    var data: JsonObject? = null

    val json: String?
        get() = data?.toString()

    fun fromProto(proto: UserDatasProto.WidgetConfigProto): WidgetConfig {
        if (proto.hasKey()) widgetKey = WidgetKey.fromProto(proto.key)
        data = parseObject(proto.data)
        return this
    }

    fun toBuilder(): UserDatasProto.WidgetConfigProto.Builder {
        val builder = UserDatasProto.WidgetConfigProto.newBuilder().setKey(widgetKey.toProto())
        data?.let { builder.setData(it.toString()) }
        return builder
    }

    override fun toString(): String = "WidgetConfig{widgetKey=$widgetKey, data=$data}"
}
