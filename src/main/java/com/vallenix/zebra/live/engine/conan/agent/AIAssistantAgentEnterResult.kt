/*
 * Wraps an optional MediaSignalingRoomInfo and converts it to and from
 * AIAssistantAgentEnterResultProto, handing the nested conversion to MediaSignalingRoomInfo's own
 * fromProto and toProto. parse returns null when reading throws, and serialize returns the byte
 * size of what it wrote.
 */
package com.vallenix.zebra.live.engine.conan.agent

import com.vallenix.live.proto.userdata.aiassistant.AgentUserDatasProto
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import java.io.InputStream
import java.io.OutputStream

class AIAssistantAgentEnterResult : IUserData {
    var roomInfo: MediaSignalingRoomInfo? = null
    override fun getType(): Int = AgentUserDataType.AIAssistantAgentEnterResultProto

    override fun parse(input: InputStream?): AIAssistantAgentEnterResult? {
        return try {
            fromProto(AgentUserDatasProto.AIAssistantAgentEnterResultProto.parseFrom(input))
        } catch (t: Throwable) {
            null
        }
    }

    override fun serialize(out: OutputStream?): Int {
        val proto = toProto()
        proto.writeTo(out)
        return proto.serializedSize
    }

    fun fromProto(proto: AgentUserDatasProto.AIAssistantAgentEnterResultProto): AIAssistantAgentEnterResult {
        // The hasRoomInfo check means an absent submessage leaves roomInfo unchanged, which is
        // null on a new object, instead of becoming an empty room.
        if (proto.hasRoomInfo()) {
            roomInfo = MediaSignalingRoomInfo().fromProto(proto.roomInfo)
        }
        return this
    }

    fun toProto(): AgentUserDatasProto.AIAssistantAgentEnterResultProto {
        // The qualified this is needed because inside apply the receiver is the builder. A null
        // roomInfo simply leaves the field unset.
        return AgentUserDatasProto.AIAssistantAgentEnterResultProto
            .newBuilder()
            .apply { this@AIAssistantAgentEnterResult.roomInfo?.let { setRoomInfo(it.toProto()) } }
            .build()
    }

    override fun toString(): String {
        return "AIAssistantAgentEnterResult(roomInfo=$roomInfo)"
    }
}
