/*
 * Copies a decoded protobuf radio packet into plain fields: its play time, routing key and payload
 * bytes. parse decodes raw bytes and builds the object, and ReplayPacket.parseRadioPacket moves
 * these fields into a ReplayPacket.
 */
package com.vallenix.zebra.live.replay.player.data

import com.zensazo.android.common.data.BaseData
import com.vallenix.zebra.live.data.radio.proto.RadioProto
import com.google.protobuf.InvalidProtocolBufferException

class RadioChunkPacket(proto: RadioProto.RadioChunkPacket) : BaseData() {
    /**
     * -1 marks a packet whose message has no npt.
     */
    var npt: Long = -1

    var routingKey: RadioChunkRoutingKey? = null

    var payload: ByteArray? = null

    init {
        npt = if (proto.hasNpt()) proto.npt else -1

        routingKey = if (proto.hasRoutingKey()) {
            RadioChunkRoutingKey.fromProto(proto.routingKey)
        } else {
            null
        }

        payload = if (proto.hasPayload()) {
            // toByteArray copies the protobuf ByteString into a new array, so later changes to
            // this array do not touch the message.
            proto.payload.toByteArray()
        } else {
            null
        }
    }

    companion object {
        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun parse(byteArray: ByteArray?): RadioChunkPacket {
            return RadioChunkPacket(RadioProto.RadioChunkPacket.parseFrom(byteArray))
        }
    }
}
