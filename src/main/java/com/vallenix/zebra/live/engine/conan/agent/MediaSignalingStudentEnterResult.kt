/*
 * Models the student enter response as an IUserData with type code 180000, holding only an
 * optional room info. parse decodes the stream and hands the proto to fromProto, which fills and
 * returns this instance. serialize builds the proto with toProto, writes it, and returns its byte
 * size. Room info is converted in either direction only when it is present.
 */
package com.vallenix.zebra.live.engine.conan.agent

import com.vallenix.live.proto.userdata.aiassistant.AgentUserDatasProto.MediaSignalingStudentEnterResultProto
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * 学生进房间响应
 */
class MediaSignalingStudentEnterResult : IUserData {
    // 房间信息
    var roomInfo: MediaSignalingRoomInfo? = null

    override fun parse(input: InputStream?): MediaSignalingStudentEnterResult? {
        // A failed decode or conversion returns null and does not throw.
        return runCatching {
            fromProto(MediaSignalingStudentEnterResultProto.parseFrom(input))
        }.getOrNull()
    }

    override fun getType(): Int {
        return 180000
    }

    fun fromProto(proto: MediaSignalingStudentEnterResultProto): MediaSignalingStudentEnterResult {
        // Without room info in the proto, any roomInfo already set on this instance stays as it
        // was.
        if (proto.hasRoomInfo()) {
            roomInfo = MediaSignalingRoomInfo().fromProto(proto.roomInfo!!)

        }
        return this
    }

    @Throws(IOException::class)
    override fun serialize(output: OutputStream?): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): MediaSignalingStudentEnterResultProto {
        val builder = MediaSignalingStudentEnterResultProto.newBuilder()
        // A null roomInfo leaves the field unset, so it reads back as absent.
        if (roomInfo != null) {
            builder.setRoomInfo(roomInfo!!.toProto())
        }
        return builder.build()
    }

    override fun toString(): String {
        return "MediaSignalingStudentEnterResult(roomInfo=$roomInfo)"
    }


}
