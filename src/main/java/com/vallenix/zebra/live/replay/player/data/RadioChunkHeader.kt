/*
 * Wraps a decoded protobuf radio chunk header and keeps only its optional snapshot. parse decodes
 * raw bytes as protobuf and hands the message to the constructor.
 */
package com.vallenix.zebra.live.replay.player.data

import com.zensazo.android.common.data.BaseData
import com.vallenix.zebra.live.data.radio.proto.RadioProto
import com.google.protobuf.InvalidProtocolBufferException

class RadioChunkHeader(proto: RadioProto.RadioChunkHeader) : BaseData() {
    /**
     * Stays null when the message carries no snapshot, so callers must check it before reading its
     * npt.
     */
    var radioChunkSnapshot: RadioChunkSnapshot? = null

    init {
        if (proto.hasRadioChunkSnapshot()) {
            radioChunkSnapshot = RadioChunkSnapshot.fromProto(proto.radioChunkSnapshot)
        }
    }

    companion object {
        @Throws(InvalidProtocolBufferException::class)
        fun parse(byteArray: ByteArray?): RadioChunkHeader {
            return RadioChunkHeader(RadioProto.RadioChunkHeader.parseFrom(byteArray))
        }
    }
}
