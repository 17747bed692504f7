/*
 * Converts a quick mic-approval user data record, type 140002, between its nullable fields and
 * UserDatasProto.QuickApproveMicProto. parse decodes a stream and hands the message to fromProto,
 * while serialize writes the message that toProto builds. Both directions copy a field only when
 * it is present in the message or non-null on the object, so absent values stay null or unset.
 */
package com.vallenix.zebra.live.engine.conan.small

import androidx.annotation.IntRange

import com.vallenix.live.proto.userdata.conan.small.UserDatasProto
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.UserEntry
import com.google.protobuf.InvalidProtocolBufferException

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class QuickApproveMic() : IUserData {
    var targetUserId: Int? = null
    var operateUser: UserEntry? = null
    /**
     * micType is annotated for the range 1 to 2, but fromProto copies the message value without
     * checking it.
     */
    @IntRange(from = 1, to = 2)
    var micType: Int? = null
    override fun getType(): Int = 140002

    fun fromProto(proto: UserDatasProto.QuickApproveMicProto): IUserData? {
        if (proto.hasOperateUser()) {
            // The operator is rebuilt as a new UserEntry filled from its nested message.
            operateUser = UserEntry().apply { fromProto(proto.operateUser) }
        }
        if (proto.hasTargetUserId()) {
            targetUserId = proto.targetUserId
        }
        if (proto.hasMicType()) {
            micType = proto.micType
        }
        return this
    }

    @Throws(IOException::class)
    override fun parse(param: InputStream?): IUserData? {
        return try {
            // A malformed message returns null instead of throwing, while other stream
            // IOExceptions still propagate.
            fromProto(UserDatasProto.QuickApproveMicProto.parseFrom(param))
        } catch (e: InvalidProtocolBufferException) {
            null
        }
    }

    @Throws(IOException::class)
    override fun serialize(param: OutputStream?): Int {
        val proto = toProto()
        proto.writeTo(param)
        return proto.serializedSize
    }

    fun toProto(): UserDatasProto.QuickApproveMicProto {
        val builder = UserDatasProto.QuickApproveMicProto.newBuilder()
        targetUserId?.let {
            builder.setTargetUserId(targetUserId!!)
        }
        operateUser?.let {
            val proto = operateUser!!.toProto()
            builder.setOperateUser(proto)
        }
        micType?.let {
            builder.setMicType(micType!!)
        }
        return builder.build()
    }
}
