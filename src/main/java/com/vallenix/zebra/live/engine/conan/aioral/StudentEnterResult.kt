/*
 * Holds the result code and, when present, the room from the enter answer, and converts them to
 * and from StudentEnterResultProto through RoomInfo's own conversions.
 */
package com.vallenix.zebra.live.engine.conan.aioral

import com.vallenix.live.proto.userdata.ai.UserDatasProto
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import java.io.InputStream
import java.io.OutputStream

/**
 * The engine's answer to the student entering the AI-teacher room, with the room as it is.
 */
class StudentEnterResult : IUserData {
    var roomInfo: RoomInfo? = null
    var result = 0

    override fun getType(): Int = AiOralUserDataType.StudentEnterResultProto

    fun fromProto(proto: UserDatasProto.StudentEnterResultProto): StudentEnterResult {
        // Without a room in the message roomInfo keeps its previous value; result is always
        // overwritten.
        if (proto.hasRoomInfo()) roomInfo = RoomInfo().fromProto(proto.roomInfo)
        result = proto.result
        return this
    }

    fun toProto(): UserDatasProto.StudentEnterResultProto {
        val builder = UserDatasProto.StudentEnterResultProto.newBuilder().setResult(result)
        // A null room is simply left out.
        roomInfo?.let { builder.setRoomInfo(it.toProto()) }
        return builder.build()
    }

    /**
     * Any failure, a stream error included, yields null instead of an exception.
     */
    override fun parse(input: InputStream?): StudentEnterResult? =
        runCatching { fromProto(UserDatasProto.StudentEnterResultProto.parseFrom(input)) }.getOrNull()

    override fun serialize(out: OutputStream?): Int {
        val proto = toProto()
        proto.writeTo(out)
        return proto.serializedSize
    }

    override fun toString(): String = "StudentEnterResult(roomInfo=$roomInfo, result=$result)"
}
