/*
 * Carries a user id and a reason code, mirrored field for field with AIAgentKickUserProto. parse
 * fills this instance from a stream and yields null on any thrown error. serialize writes the
 * output of toProto and returns its serialized size, and getType returns the matching id from
 * AgentUserDataType.
 */
package com.vallenix.zebra.live.engine.conan.agent

import com.vallenix.live.proto.userdata.aiassistant.AgentUserDatasProto
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import java.io.InputStream
import java.io.OutputStream

class AIAgentKickUser : IUserData {
    var userId = 0
    var reason = 0
    override fun getType(): Int = AgentUserDataType.AIAgentKickUserProto

    override fun parse(input: InputStream?): AIAgentKickUser? {
        return try {
            fromProto(AgentUserDatasProto.AIAgentKickUserProto.parseFrom(input))
        } catch (t: Throwable) {
            null
        }
    }

    override fun serialize(out: OutputStream?): Int {
        val proto = toProto()
        proto.writeTo(out)
        return proto.serializedSize
    }

    /**
     * Copies both fields unconditionally, so fields missing from the message overwrite earlier
     * values with the message's defaults.
     */
    fun fromProto(proto: AgentUserDatasProto.AIAgentKickUserProto): AIAgentKickUser {
        userId = proto.userId
        reason = proto.reason
        return this
    }

    fun toProto(): AgentUserDatasProto.AIAgentKickUserProto {
        return AgentUserDatasProto.AIAgentKickUserProto
            .newBuilder()
            .setUserId(userId)
            .setReason(reason)
            .build()
    }

    override fun toString(): String {
        return "AIAgentKickUser(userId=$userId, reason=$reason)"
    }

}
