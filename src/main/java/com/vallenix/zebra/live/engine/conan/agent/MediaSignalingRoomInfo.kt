/*
 * Holds two optional lists, global widget states and global widget configs, and converts them to
 * and from MediaSignalingRoomInfoProto. fromProto builds one WidgetState or WidgetConfig per
 * repeated entry. toProto adds each element back through its toBuilder. parse and serialize wrap
 * these in stream reading and writing, and parse returns null on any thrown error.
 * AIAssistantAgentEnterResult calls fromProto and toProto directly for its nested room info.
 */
package com.vallenix.zebra.live.engine.conan.agent

import com.vallenix.live.proto.userdata.aiassistant.AgentUserDatasProto
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.widget.WidgetConfig
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import java.io.InputStream
import java.io.OutputStream

class MediaSignalingRoomInfo: IUserData {
    var globalWidgetState: List<WidgetState>? = null
    var globalWidgetConfig: List<WidgetConfig>? = null

    override fun getType(): Int = AgentUserDataType.MediaSignalingRoomInfoProto

    override fun parse(input: InputStream?): MediaSignalingRoomInfo? {
        return try {
            fromProto(AgentUserDatasProto.MediaSignalingRoomInfoProto.parseFrom(input))
        } catch (t: Throwable) {
            null
        }
    }

    override fun serialize(out: OutputStream?): Int {
        val proto = toProto()
        proto.writeTo(out)
        return proto.serializedSize
    }

    fun fromProto(proto: AgentUserDatasProto.MediaSignalingRoomInfoProto) : MediaSignalingRoomInfo {
        // An empty repeated field leaves the list as it was, which is null on a new object.
        // Because of this, null and empty lists both serialize to no entries and read back as
        // null.
        if (proto.globalWidgetStateCount > 0) {
            // apply yields the fresh WidgetState itself, whatever fromProto returns.
            globalWidgetState = proto.globalWidgetStateList.map { WidgetState().apply { fromProto(it) } }
        }
        if (proto.globalWidgetConfigCount > 0) {
            globalWidgetConfig = proto.globalWidgetConfigList.map { WidgetConfig().apply { fromProto(it) } }
        }
        return this
    }

    fun toProto(): AgentUserDatasProto.MediaSignalingRoomInfoProto {
        return AgentUserDatasProto.MediaSignalingRoomInfoProto.newBuilder()
            .apply {
                globalWidgetState?.forEach {
                    this.addGlobalWidgetState(it.toBuilder().build())
                }
                globalWidgetConfig?.forEach {
                    this.addGlobalWidgetConfig(it.toBuilder().build())
                }
            }
            .build()
    }

    override fun toString(): String {
        return "MediaSignalingRoomInfo(globalWidgetState=$globalWidgetState, globalWidgetConfig=$globalWidgetConfig)"
    }
}
