/*
 * Parses a media chunk laid out as an int index, an int packet count and that many timed packets,
 * each read by ReplayPacket.parseFrom. read returns a shallow copy of the array.
 */
package com.vallenix.zebra.live.replay.player.data

import com.vallenix.zebra.live.common.data.episode.ReplayDataType

import java.nio.BufferUnderflowException
import java.nio.ByteBuffer

class ReplayMediaChunk(index: Int) : ReplayChunk(index) {
    lateinit var packets: Array<ReplayPacket>

    override fun read(): Array<ReplayPacket> {
        return packets.clone()
    }

    override fun size(): Int {
        return packets.size
    }

    companion object {
        @Throws(ChunkParseException::class, BufferUnderflowException::class)
        fun parseFrom(buffer: ByteBuffer, type: ReplayDataType): ReplayMediaChunk {
            val chunk = ReplayMediaChunk(buffer.int)
            val packetCount = buffer.int
            // Each packet takes at least twelve bytes (an eight-byte npt and a four-byte size), so
            // this check is looser than the real limit. With 100 bytes left, a count of 50 passes,
            // and the buffer underflows on the ninth packet (9 × 12 = 108 > 100). A count of zero
            // gives an empty chunk.
            if (packetCount < 0 || packetCount > buffer.remaining()) {
                throw ChunkParseException("packet count is $packetCount, buffer remaining is ${buffer.remaining()}")
            }
            chunk.packets = Array(packetCount) {
                ReplayPacket.parseFrom(buffer, type)
            }
            return chunk
        }
    }
}
