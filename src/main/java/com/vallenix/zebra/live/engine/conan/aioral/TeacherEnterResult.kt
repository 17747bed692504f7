/*
 * Wraps an optional RoomInfo and converts it to and from UserDatasProto.TeacherEnterResultProto.
 * parse decodes a message into this same object and returns null on any failure, and serialize
 * writes the toProto result and returns its size.
 */
package com.vallenix.zebra.live.engine.conan.aioral

import com.vallenix.live.proto.userdata.ai.UserDatasProto
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class TeacherEnterResult : IUserData {
    var roomInfo: RoomInfo? = null

    override fun getType(): Int = 180002

    override fun parse(`in`: InputStream?): TeacherEnterResult? {
        return try {
            fromProto(UserDatasProto.TeacherEnterResultProto.parseFrom(`in`))
        } catch (t: Throwable) {
            null
        }
    }

    @Throws(IOException::class)
    override fun serialize(out: OutputStream?): Int {
        val proto = toProto()
        proto.writeTo(out)
        return proto.serializedSize
    }

    fun fromProto(proto: UserDatasProto.TeacherEnterResultProto): TeacherEnterResult {
        // When the message has no roomInfo, the field keeps whatever it held before instead of
        // being reset to null.
        if (proto.hasRoomInfo()) {
            roomInfo = RoomInfo().fromProto(proto.roomInfo)
        }
        return this
    }

    fun toProto(): UserDatasProto.TeacherEnterResultProto {
        val builder = UserDatasProto.TeacherEnterResultProto.newBuilder()
        // A null roomInfo leaves the field unset, so the built message may be empty.
        roomInfo?.let { builder.setRoomInfo(it.toProto()) }
        return builder.build()
    }

    override fun toString(): String {
        return "TeacherEnterResult(roomInfo=$roomInfo)"
    }
}
