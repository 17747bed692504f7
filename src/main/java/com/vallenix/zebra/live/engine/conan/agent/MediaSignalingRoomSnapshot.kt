/*
 * Wraps a room snapshot message as an IUserData with type code 201000 and converts it to and from
 * its protobuf form. Reading goes parse, then parseFrom, then fromProto, which fills this same
 * instance and returns it. Writing goes serialize, then toProto, then writeTo.
 */
package com.vallenix.zebra.live.engine.conan.agent

import com.vallenix.live.proto.userdata.aiassistant.AgentUserDatasProto.MediaSignalingRoomSnapshotProto
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class MediaSignalingRoomSnapshot : IUserData {
    // 是否为重置房间
    var reset = false
    // 房间信息
    var roomInfo: MediaSignalingRoomInfo? = null


    override fun parse(input: InputStream?): MediaSignalingRoomSnapshot? {
        // Any exception thrown while parsing or converting gives null instead of propagating.
        return runCatching {
            fromProto(MediaSignalingRoomSnapshotProto.parseFrom(input))
        }.getOrNull()
    }

    fun fromProto(proto: MediaSignalingRoomSnapshotProto): MediaSignalingRoomSnapshot {
        reset = proto.getReset()
        // An absent room info leaves the current roomInfo untouched rather than clearing it, so a
        // reused instance keeps old data.
        if (proto.hasRoomInfo()) {
            roomInfo = MediaSignalingRoomInfo().fromProto(proto.roomInfo!!)
        }
        return this
    }

    override fun getType(): Int {
        return 201000
    }

    @Throws(IOException::class)
    override fun serialize(output: OutputStream?): Int {
        val proto = toProto()
        proto.writeTo(output)
        // The reported size is the byte count of the message that was just written.
        return proto.serializedSize
    }

    fun toProto(): MediaSignalingRoomSnapshotProto {
        val builder = MediaSignalingRoomSnapshotProto.newBuilder()
        builder.setReset(reset)
        if (roomInfo != null) {
            builder.setRoomInfo(roomInfo!!.toProto())
        }
        return builder.build()
    }

    override fun toString(): String {
        return "MediaSignalingRoomSnapshot(reset=$reset, roomInfo=$roomInfo)"
    }
}
