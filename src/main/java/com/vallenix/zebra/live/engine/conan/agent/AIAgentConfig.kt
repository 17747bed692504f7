/*
 * Holds four agent settings and converts them to and from the generated AIAgentConfigProto
 * message. parse reads a message from a stream and fills this same instance through fromProto,
 * returning null if reading or parsing throws. serialize builds a fresh message with toProto,
 * writes it and reports its byte size. getType ties the class to its id in AgentUserDataType.
 */
package com.vallenix.zebra.live.engine.conan.agent

import com.vallenix.live.proto.userdata.aiassistant.AgentUserDatasProto
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import java.io.InputStream
import java.io.OutputStream

class AIAgentConfig : IUserData {

    var properties = ""

    var upwardType = 0

    var asrModel = 0

    var enableWebSocket = false

    override fun getType(): Int = AgentUserDataType.AIAgentConfigProto

    override fun parse(input: InputStream?): AIAgentConfig? {
        return try {
            // On success the returned object is this instance, with all four fields overwritten
            // rather than merged.
            fromProto(AgentUserDatasProto.AIAgentConfigProto.parseFrom(input))
        } catch (t: Throwable) {
            null
        }
    }

    override fun serialize(out: OutputStream?): Int {
        val proto = toProto()
        proto.writeTo(out)
        return proto.serializedSize
    }

    fun fromProto(proto: AgentUserDatasProto.AIAgentConfigProto): AIAgentConfig {
        properties = proto.properties
        upwardType = proto.upwardType
        asrModel = proto.asrModel
        enableWebSocket = proto.enableWebSocket
        return this
    }

    fun toProto(): AgentUserDatasProto.AIAgentConfigProto {
        return AgentUserDatasProto.AIAgentConfigProto
            .newBuilder()
            .setProperties(properties)
            .setUpwardType(upwardType)
            .setAsrModel(asrModel)
            .setEnableWebSocket(enableWebSocket)
            .build()
    }

    override fun toString(): String {
        return "AIAgentConfig(properties=$properties, upwardType=$upwardType, asrModel=$asrModel, enableWebSocket=$enableWebSocket)"
    }
}
