/*
 * Carries the full JSON state of one widget as user data type 11001, with its key and a base time.
 * fromProto reads the data string through parseObject, and toBuilder writes it back only when
 * present; serialize builds from toBuilder. updateWidgetState copies another state's data and
 * baseTime into this one, keeping this key.
 */
package com.vallenix.zebra.live.engine.conan.widget

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.protobuf.InvalidProtocolBufferException
import com.vallenix.live.proto.userdata.UserDatasProto
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import java.io.InputStream
import java.io.OutputStream

/**
 * The whole state of one widget (its JSON data) as of baseTime.
 */
class WidgetState : IUserData, WidgetKeyOwner {
    override var widgetKey: WidgetKey = WidgetKey()
    var data: JsonObject? = null
    var baseTime: Long = 0

    fun setKey(key: WidgetKey) {
        widgetKey = key
    }

    override fun getType(): Int = 11001

    /**
     * Takes the newer state of the same widget.
     */
    fun updateWidgetState(newer: WidgetState) {
        // The data object is shared, not copied, so later changes to newer's JsonObject show up
        // here too.
        data = newer.data
        baseTime = newer.baseTime
    }

    fun fromProto(proto: UserDatasProto.WidgetStateProto): WidgetState {
        if (proto.hasKey()) widgetKey = WidgetKey.fromProto(proto.key)
        // parseObject gives null for empty text and for JSON that is not an object: "[1,2]"
        // parses, but asJsonObject throws, and runCatching turns that into null.
        data = parseObject(proto.data)
        baseTime = proto.baseTime
        return this
    }

    fun toBuilder(): UserDatasProto.WidgetStateProto.Builder {
        val builder = UserDatasProto.WidgetStateProto.newBuilder().setKey(widgetKey.toProto()).setBaseTime(baseTime)
        data?.let { builder.setData(it.toString()) }
        return builder
    }

    override fun parse(stream: InputStream): IUserData? = try {
        fromProto(UserDatasProto.WidgetStateProto.parseFrom(stream))
    } catch (e: InvalidProtocolBufferException) {
        null
    }

    override fun serialize(stream: OutputStream): Int {
        val proto = toBuilder().build()
        proto.writeTo(stream)
        return proto.serializedSize
    }

    override fun toString(): String = "WidgetState{widgetKey=$widgetKey, data=$data, baseTime=$baseTime}"
}

/**
 * Text that is not a JSON object gives null.
 */
internal fun parseObject(text: String?): JsonObject? =
    if (text.isNullOrEmpty()) null else runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull()
