/*
 * Holds the npt of a radio chunk snapshot, read from its protobuf message. RadioChunkHeader builds
 * it through fromProto, while parse decodes raw bytes.
 */
package com.vallenix.zebra.live.replay.player.data

import com.zensazo.android.common.data.BaseData
import com.vallenix.zebra.live.data.radio.proto.RadioProto
import com.google.protobuf.InvalidProtocolBufferException

class RadioChunkSnapshot(proto: RadioProto.RadioChunkSnapshot) : BaseData() {
    var npt: Long = -1

    init {
        // A message without npt yields -1, the same marker RadioChunkPacket uses.
        npt = if (proto.hasNpt()) proto.npt else -1
    }

    companion object {
        @JvmStatic
        fun fromProto(proto: RadioProto.RadioChunkSnapshot): RadioChunkSnapshot {
            return RadioChunkSnapshot(proto)
        }

        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun parse(byteArray: ByteArray?): RadioChunkSnapshot {
            return RadioChunkSnapshot(RadioProto.RadioChunkSnapshot.parseFrom(byteArray))
        }
    }
}
