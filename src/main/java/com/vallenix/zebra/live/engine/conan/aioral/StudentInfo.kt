/*
 * Holds one student's id, presence, camera and video-sending flags, nickname and optional stream
 * details, and converts them to and from UserDatasProto.StudentInfoProto. parse decodes a message
 * and copies it into this same object through fromProto, while serialize builds a message through
 * toProto and writes it. Because toProto and fromProto are the only bridge to the wire form, any
 * new field has to be added to both.
 */
package com.vallenix.zebra.live.engine.conan.aioral

import com.vallenix.live.proto.userdata.ai.UserDatasProto
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.StreamInfo
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class StudentInfo: IUserData {
    var studentId: Int = 0
    var online: Boolean = false
    var cameraAvailable: Boolean = false
    var videoSending: Boolean = false
    var nickname: String? = null
    var streamInfo: StreamInfo? = null

    /**
     * Fixed code that tells this record kind apart from the other IUserData types; each class here
     * returns a different value.
     */
    override fun getType(): Int = 180005

    /**
     * Fills and returns this instance rather than a new one; any failure, including a null or
     * malformed stream, yields null instead of an exception.
     */
    override fun parse(`in`: InputStream?): StudentInfo? {
        return try {
            fromProto(UserDatasProto.StudentInfoProto.parseFrom(`in`))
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

    fun toProto(): UserDatasProto.StudentInfoProto {
        val builder = UserDatasProto.StudentInfoProto.newBuilder()
        builder.setStudentId(studentId)
        builder.setOnline(online)
        builder.setCameraAvailable(cameraAvailable)
        builder.setVideoSending(videoSending)
        // The generated setter rejects a null nickname
        nickname?.let { builder.setNickname(it) }
        streamInfo?.let { builder.setStreamInfo(it.toProto()) }
        return builder.build()
    }

    /**
     * Overwrites this object's fields and returns it. When the message has no streamInfo, the
     * current value is left in place, so a reused instance can keep an older stream.
     */
    fun fromProto(proto: UserDatasProto.StudentInfoProto): StudentInfo {
        studentId = proto.studentId
        online = proto.online
        cameraAvailable = proto.cameraAvailable
        videoSending = proto.videoSending
        nickname = proto.nickname
        if (proto.hasStreamInfo()) {
            val info = StreamInfo()
            info.fromProto(proto.streamInfo)
            streamInfo = info
        }
        return this
    }

    override fun toString(): String {
        return "StudentInfo(studentId=${studentId}, online=${online}, cameraAvailable=$cameraAvailable, videoSending=$videoSending, nickname=$nickname, streamInfo=$streamInfo)"
    }
}
