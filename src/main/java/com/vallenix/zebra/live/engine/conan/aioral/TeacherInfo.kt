/*
 * Holds one teacher's id, presence, camera and video-sending flags, nickname and optional stream
 * details, and maps them to and from UserDatasProto.TeacherInfoProto. parse decodes into this
 * instance through fromProto and returns it, or returns null on any failure. serialize writes the
 * toProto result to the caller's stream.
 */
package com.vallenix.zebra.live.engine.conan.aioral

import com.vallenix.live.proto.userdata.ai.UserDatasProto
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.StreamInfo
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class TeacherInfo : IUserData {
    var teacherId: Int = 0
    var online: Boolean = false
    var cameraAvailable: Boolean = false
    var videoSending: Boolean = false
    var nickname: String? = null
    var streamInfo: StreamInfo? = null

    override fun getType(): Int = 180004

    override fun parse(`in`: InputStream?): TeacherInfo? {
        return try {
            fromProto(UserDatasProto.TeacherInfoProto.parseFrom(`in`))
        } catch (t: Throwable) {
            null
        }
    }

    @Throws(IOException::class)
    override fun serialize(output: OutputStream?): Int {
        val proto = toProto()
        proto.writeTo(output)
        return proto.serializedSize
    }

    fun toProto(): UserDatasProto.TeacherInfoProto {
        val builder = UserDatasProto.TeacherInfoProto.newBuilder()
        builder.setTeacherId(teacherId)
        builder.setOnline(online)
        builder.setCameraAvailable(cameraAvailable)
        builder.setVideoSending(videoSending)
        // The generated setter rejects a null nickname
        nickname?.let { builder.setNickname(it) }
        streamInfo?.let { builder.setStreamInfo(it.toProto()) }
        return builder.build()
    }

    fun fromProto(proto: UserDatasProto.TeacherInfoProto): TeacherInfo {
        teacherId = proto.teacherId
        online = proto.online
        cameraAvailable = proto.cameraAvailable
        videoSending = proto.videoSending
        // An unset nickname reads back as the proto default rather than null, so a null nickname
        // does not survive a round trip.
        nickname = proto.nickname
        // A missing streamInfo leaves the previous value untouched instead of clearing it.
        if (proto.hasStreamInfo()) {
            val info = StreamInfo()
            info.fromProto(proto.streamInfo)
            streamInfo = info
        }
        return this
    }

    override fun toString(): String {
        return "TeacherInfo(teacherId=$teacherId, online=$online, cameraAvailable=$cameraAvailable, videoSending=$videoSending, nickname=$nickname, streamInfo=$streamInfo)"
    }


}
