/*
 * Base for one decoded replay chunk, identified by index, whose packets are read as an array.
 * parseFrom wraps the bytes in a ByteBuffer, which reads big-endian by default, and dispatches on
 * the data type to the user-data, radio or media parser.
 */
package com.vallenix.zebra.live.replay.player.data

import com.vallenix.zebra.live.common.data.episode.ReplayDataType
import com.google.protobuf.InvalidProtocolBufferException

import java.nio.BufferUnderflowException
import java.nio.ByteBuffer

abstract class ReplayChunk(val index: Int) {

    abstract fun read(): Array<ReplayPacket>

    abstract fun size(): Int

    companion object {
        /**
         * Returns null for any type not listed, so callers must handle a chunk that was not
         * parsed. Parse failures propagate as the declared exceptions.
         */
        @JvmStatic
        @Throws(ChunkParseException::class, BufferUnderflowException::class, InvalidProtocolBufferException::class)
        fun parseFrom(type: ReplayDataType, bytes: ByteArray): ReplayChunk? {
            return when (type) {
                ReplayDataType.USER_DATA -> ReplayUserDataChunk.parseFrom(ByteBuffer.wrap(bytes))
                ReplayDataType.RADIO_DATA -> ReplayRadioChunk.parseFrom(ByteBuffer.wrap(bytes))
                // All six RTP and RTCP types share one media layout and differ only in the type
                // stamped on each packet.
                ReplayDataType.AUDIO_RTP,
                ReplayDataType.AUDIO_RTCP,
                ReplayDataType.VIDEO_RTP,
                ReplayDataType.VIDEO_RTCP,
                ReplayDataType.VIDEO_SLIM_RTP,
                ReplayDataType.VIDEO_SLIM_RTCP -> ReplayMediaChunk.parseFrom(ByteBuffer.wrap(bytes), type)
                else -> null
            }
        }
    }
}
