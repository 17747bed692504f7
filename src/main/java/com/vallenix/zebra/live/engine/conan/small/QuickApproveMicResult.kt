/*
 * Converts the outcome of a quick mic approval, type 140003, to and from
 * UserDatasProto.QuickApproveMicResultProto. parse feeds the decoded message to fromProto, and
 * serialize writes what toProto builds, copying each field only when it is present or non-null.
 */
package com.vallenix.zebra.live.engine.conan.small

import com.vallenix.live.proto.userdata.conan.small.UserDatasProto
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.google.protobuf.InvalidProtocolBufferException

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class QuickApproveMicResult() : IUserData {
    var targetUserId: Int? = null
    var result: Int? = null
    override fun getType(): Int = 140003

    companion object {
        /**
         * A result equal to 0 marks a successful approval; nothing in this class compares against
         * it.
         */
        const val APPROVE_RESULT_SUCCESS = 0
    }

    fun fromProto(proto: UserDatasProto.QuickApproveMicResultProto): IUserData {
        if (proto.hasResult()) {
            result = proto.result
        }
        if (proto.hasTargetUserId()) {
            targetUserId = proto.targetUserId
        }
        return this
    }

    @Throws(IOException::class)
    override fun parse(param: InputStream?): IUserData? {
        return try {
            fromProto(UserDatasProto.QuickApproveMicResultProto.parseFrom(param))
        } catch (e: InvalidProtocolBufferException) {
            // Unreadable message bytes yield null, though stream IOExceptions are still thrown.
            null
        }
    }

    @Throws(IOException::class)
    override fun serialize(param: OutputStream?): Int {
        val proto = toProto()
        proto.writeTo(param)
        // The returned count is the serialized size of the message just written.
        return proto.serializedSize
    }

    fun toProto(): UserDatasProto.QuickApproveMicResultProto {
        val builder = UserDatasProto.QuickApproveMicResultProto.newBuilder()
        targetUserId?.let {
            builder.setTargetUserId(targetUserId!!)
        }
        result?.let {
            builder.setResult(result!!)
        }
        return builder.build()
    }
}
