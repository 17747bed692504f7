/*
 * Parses a radio chunk laid out as an int index, a length-prefixed protobuf header, an int packet
 * count and that many length-prefixed protobuf packets, all typed RADIO_DATA. The steps must run
 * in this order because each one reads from the buffer's current position.
 */
package com.vallenix.zebra.live.replay.player.data

import com.vallenix.zebra.live.common.data.episode.ReplayDataType
import com.google.protobuf.InvalidProtocolBufferException

import java.nio.BufferUnderflowException
import java.nio.ByteBuffer

class ReplayRadioChunk(index: Int) : ReplayChunk(index) {
    lateinit var packets: Array<ReplayPacket>

    /**
     * Holds the decoded header, whose snapshot may be null; reading this field before parseFrom
     * assigns it throws.
     */
    lateinit var headPacket: RadioChunkHeader

    override fun read(): Array<ReplayPacket> {
        // Shallow copy: the packet objects themselves are shared with the chunk.
        return packets.clone()
    }

    override fun size(): Int {
        return packets.size
    }

    companion object {
        @Throws(ChunkParseException::class, BufferUnderflowException::class, InvalidProtocolBufferException::class)
        fun parseFrom(buffer: ByteBuffer): ReplayRadioChunk {
            val chunk = ReplayRadioChunk(buffer.int)

            chunk.headPacket = ReplayPacket.parseRadioHeader(buffer)

            val packetCount = buffer.int
            // Unlike the media chunk, a count of zero is rejected here, so every radio chunk has
            // at least one packet; each packet needs at least four bytes for its length.
            if (packetCount <= 0 || packetCount > buffer.remaining()) {
                throw ChunkParseException("packet count is $packetCount, buffer remaining is ${buffer.remaining()}")
            }

            chunk.packets = Array(packetCount) {
                ReplayPacket.parseRadioPacket(buffer, ReplayDataType.RADIO_DATA)
            }

            return chunk
        }
    }
}
