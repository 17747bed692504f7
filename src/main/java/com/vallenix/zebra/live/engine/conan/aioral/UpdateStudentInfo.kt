/*
 * Carries a student's camera and video-sending flags and nickname, with no id or stream details,
 * and converts them to and from UserDatasProto.UpdateStudentInfoProto. parse decodes into this
 * instance via fromProto and returns null on any failure. serialize writes the toProto result and
 * returns its byte size.
 */
package com.vallenix.zebra.live.engine.conan.aioral

import com.vallenix.live.proto.userdata.ai.UserDatasProto
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class UpdateStudentInfo : IUserData {
    var cameraAvailable: Boolean = false
    var videoSending: Boolean = false
    var nickname: String? = null
    override fun getType(): Int = 180007

    override fun parse(`in`: InputStream?): UpdateStudentInfo? {
        return try {
            fromProto(UserDatasProto.UpdateStudentInfoProto.parseFrom(`in`))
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

    /**
     * Every field is overwritten on each call. An unset nickname comes back as the proto default,
     * not null.
     */
    fun fromProto(proto: UserDatasProto.UpdateStudentInfoProto): UpdateStudentInfo {
        cameraAvailable = proto.cameraAvailable
        videoSending = proto.videoSending
        nickname = proto.nickname
        return this
    }

    fun toProto(): UserDatasProto.UpdateStudentInfoProto {
        val builder = UserDatasProto.UpdateStudentInfoProto.newBuilder()
        builder.setCameraAvailable(cameraAvailable)
        builder.setVideoSending(videoSending)
        // A null nickname is skipped, so the field stays unset in the message.
        nickname?.let { builder.setNickname(it) }
        return builder.build()
    }

    override fun toString(): String {
        return "UpdateStudentInfo(cameraAvailable=$cameraAvailable, videoSending=$videoSending, nickname=$nickname)"
    }

}
