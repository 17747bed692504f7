/*
 * Carries one event of a widget as user data type 11000: the widget's key, an event type, a page
 * id, a base time and an optional JSON payload. fromProto parses the proto's payload string into a
 * Gson element and toProto writes it back as text; parse and serialize wrap these for streams,
 * with parse giving null for an invalid proto.
 */
package com.vallenix.zebra.live.engine.conan.widget

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.protobuf.InvalidProtocolBufferException
import com.vallenix.live.proto.userdata.UserDatasProto
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import java.io.InputStream
import java.io.OutputStream

/**
 * Something that happened to one widget (widgetEventType), with its JSON payload.
 */
class WidgetEvent : IUserData, WidgetKeyOwner {
    override var widgetKey: WidgetKey = WidgetKey()
    var widgetEventType: Int = 0
    var pageId: Int = 0
    var baseTime: Long = 0
    var data: JsonElement? = null

    fun setKey(key: WidgetKey) {
        widgetKey = key
    }

    fun setType(type: Int) {
        widgetEventType = type
    }

    fun setPayload(payload: JsonElement?) {
        data = payload
    }

    override fun getType(): Int = 11000

    fun fromProto(proto: UserDatasProto.WidgetEventProto): WidgetEvent {
        // Without a key in the proto the previous widgetKey stays; a new instance keeps its empty
        // WidgetKey.
        if (proto.hasKey()) widgetKey = WidgetKey.fromProto(proto.key)
        widgetEventType = proto.type
        pageId = proto.pageId
        baseTime = proto.baseTime
        // An empty payload, or text Gson cannot parse, gives null instead of an exception, so
        // malformed JSON drops only the payload while the rest of the event is kept.
        data = if (proto.payload.isNullOrEmpty()) null else runCatching { JsonParser.parseString(proto.payload) }.getOrNull()
        return this
    }

    fun toProto(): UserDatasProto.WidgetEventProto {
        val builder = UserDatasProto.WidgetEventProto.newBuilder().setKey(widgetKey.toProto())
            .setType(widgetEventType).setPageId(pageId).setBaseTime(baseTime)
        data?.let { builder.setPayload(it.toString()) }
        return builder.build()
    }

    override fun parse(stream: InputStream): IUserData? = try {
        fromProto(UserDatasProto.WidgetEventProto.parseFrom(stream))
    } catch (e: InvalidProtocolBufferException) {
        null
    }

    override fun serialize(stream: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(stream)
        return proto.serializedSize
    }

    override fun toString(): String = "WidgetEvent{widgetKey=$widgetKey, type=$widgetEventType, pageId=$pageId, data=$data}"
}
