/*
 * Wraps one student's UserEntry as user data of type 140001 and converts it to and from
 * UserDatasProto.StudentInfoProto. parse decodes a stream through fromProto, and serialize writes
 * the message that toProto builds.
 */
package com.vallenix.zebra.live.engine.conan.small

import com.vallenix.live.proto.userdata.conan.small.UserDatasProto
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.UserEntry
import com.google.protobuf.InvalidProtocolBufferException

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class StudentInfo() : IUserData {
    override fun getType(): Int = 140001
    var userInfo:UserEntry? = null


    fun fromProto(proto: UserDatasProto.StudentInfoProto): IUserData {
        // If the message has no userInfo field, any userInfo already set on this object is kept.
        if (proto.hasUserInfo()) {
            userInfo = UserEntry().apply { fromProto(proto.userInfo) }
        }
        return this
    }

    @Throws(IOException::class)
    override fun parse(param: InputStream?): IUserData? {
        return try {
            fromProto(UserDatasProto.StudentInfoProto.parseFrom(param))
        } catch (e: InvalidProtocolBufferException) {
            // Malformed input returns null rather than throwing.
            null
        }
    }

    @Throws(IOException::class)
    override fun serialize(param: OutputStream?): Int {
        val proto = toProto()
        proto.writeTo(param)
        return proto.serializedSize
    }

    fun toProto(): UserDatasProto.StudentInfoProto {
        val builder = UserDatasProto.StudentInfoProto.newBuilder()
        // A null userInfo produces an empty message with no user field.
        userInfo?.let {
            val studentProto = userInfo!!.toProto()
            builder.setUserInfo(studentProto)
        }
        return builder.build()
    }
}
