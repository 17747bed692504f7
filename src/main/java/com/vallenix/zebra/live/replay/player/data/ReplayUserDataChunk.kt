package com.vallenix.zebra.live.replay.player.data

import com.vallenix.zebra.live.common.data.episode.ReplayDataType
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer

/**
 * A chunk of replayed user data: a head packet (the room state at the chunk's start), then the
 * messages in order. read() gives the head first.
 */
class ReplayUserDataChunk(index: Int) : ReplayChunk(index) {
    lateinit var packets: Array<ReplayPacket>

    override fun read(): Array<ReplayPacket> = packets.clone()

    override fun size(): Int = packets.size

    companion object {
        @Throws(ChunkParseException::class, BufferUnderflowException::class)
        fun parseFrom(buffer: ByteBuffer): ReplayUserDataChunk {
            // Layout: int index, size-prefixed head packet, int packet count, then npt/size/payload packets.
            val chunk = ReplayUserDataChunk(buffer.int)
            val head = ReplayPacket.parseHeadFrom(buffer, ReplayDataType.USER_DATA)
            val packetCount = buffer.int
            if (packetCount < 0 || packetCount > buffer.remaining()) {
                throw ChunkParseException("packet count is $packetCount, buffer remaining is ${buffer.remaining()}")
            }
            chunk.packets = Array(packetCount + 1) {
                if (it == 0) head else ReplayPacket.parseFrom(buffer, ReplayDataType.USER_DATA)
            }
            return chunk
        }
    }
}
