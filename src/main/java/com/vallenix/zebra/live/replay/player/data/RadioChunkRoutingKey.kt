/*
 * Converts a protobuf routing key into mutable fields: a type code, a list of team ids and an
 * includeTeacher flag. Optional fields that are absent fall back to 0 and false.
 */
package com.vallenix.zebra.live.replay.player.data

import com.zensazo.android.common.data.BaseData
import com.vallenix.zebra.live.data.radio.proto.RadioProto
import com.google.protobuf.InvalidProtocolBufferException

class RadioChunkRoutingKey(proto: RadioProto.RadioChunkRoutingKey): BaseData() {
    var type = 0
    /**
     * Each instance starts with an empty list, filled in message order; duplicate ids in the
     * message are kept.
     */
    var teamId = ArrayList<Int>()
    var includeTeacher = false

    init {
        type = if (proto.hasType()) proto.type else 0
        includeTeacher = if (proto.hasIncludeTeacher()) proto.includeTeacher else false
        // An empty repeated field leaves the list empty.
        if (proto.teamIdCount > 0) {
            for (teamId in proto.teamIdList) {
                this.teamId.add(teamId)
            }
        }
    }

    companion object {
        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun parse(byteArray: ByteArray?): RadioChunkRoutingKey {
            return RadioChunkRoutingKey(RadioProto.RadioChunkRoutingKey.parseFrom(byteArray))
        }

        /**
         * fromProto wraps a message that is already decoded, as RadioChunkPacket does; parse
         * decodes raw bytes first and throws on malformed input.
         */
        @JvmStatic
        fun fromProto(proto: RadioProto.RadioChunkRoutingKey): RadioChunkRoutingKey {
            return RadioChunkRoutingKey(proto)
        }
    }
}
