/*
 * Represents one replay packet with its play time, payload bytes and data type, and parses it from
 * a ByteBuffer in one of four framings. Every framing starts with an int length that is checked
 * against the bytes left before the payload is copied out. The timed media form puts an eight-byte
 * npt in front of that length, head packets get npt -1, and the radio forms decode the payload as
 * protobuf. Chunk parsers call these in sequence on one shared buffer, so each call must consume
 * exactly its own record.
 */
package com.vallenix.zebra.live.replay.player.data

import com.vallenix.zebra.live.common.data.episode.ReplayDataType
import com.google.protobuf.InvalidProtocolBufferException

import java.nio.BufferUnderflowException
import java.nio.ByteBuffer

class ReplayPacket(
    val npt: Long,
    val payload: ByteArray?,
    val type: ReplayDataType?,
    val isHeadPacket: Boolean = false,
    val radioChunkRoutingKey: RadioChunkRoutingKey? = null
) {
    var offset = 0

    companion object {
        /**
         * Marker with the largest possible npt and no payload or type. Because it is a single
         * shared instance, it can be recognized by identity, and its npt is never below any other
         * packet's.
         */
        val COMPLETE_FLAG = ReplayPacket(Long.MAX_VALUE, null, null)

        @Throws(ChunkParseException::class, BufferUnderflowException::class)
        fun parseFrom(buffer: ByteBuffer, type: ReplayDataType): ReplayPacket {
            val npt = buffer.long
            val packetSize = buffer.int
            // A negative size, or one larger than the bytes left, raises ChunkParseException
            // before anything is allocated. For example, size 20 with 16 bytes remaining fails
            // here rather than underflowing on the copy.
            if (packetSize < 0 || packetSize > buffer.remaining()) {
                throw ChunkParseException("packet size is $packetSize, buffer remaining is ${buffer.remaining()}")
            }
            val payload = ByteArray(packetSize)
            // The bulk get fills the whole array and moves the position past the payload, leaving
            // the buffer at the next record.
            buffer[payload]
            return ReplayPacket(npt, payload, type)
        }

        @Throws(ChunkParseException::class, BufferUnderflowException::class)
        fun parseHeadFrom(buffer: ByteBuffer, type: ReplayDataType): ReplayPacket {
            val packetSize = buffer.int
            if (packetSize < 0 || packetSize > buffer.remaining()) {
                throw ChunkParseException("packet size is $packetSize, buffer remaining is ${buffer.remaining()}")
            }
            val payload = ByteArray(packetSize)
            buffer[payload]
            // Head packets have no npt on the wire, so -1 is stored and isHeadPacket is set.
            return ReplayPacket(-1, payload, type, true)
        }

        @Throws(ChunkParseException::class, BufferUnderflowException::class, InvalidProtocolBufferException::class)
        fun parseRadioHeader(buffer: ByteBuffer): RadioChunkHeader {
            val packetSize = buffer.int
            if (packetSize < 0 || packetSize > buffer.remaining()) {
                throw ChunkParseException("packet size is $packetSize, buffer remaining is ${buffer.remaining()}")
            }
            val payload = ByteArray(packetSize)
            buffer[payload]
            // The length-checked bytes are decoded as protobuf, and malformed bytes throw
            // InvalidProtocolBufferException.
            return RadioChunkHeader.parse(payload)
        }

        @Throws(ChunkParseException::class, BufferUnderflowException::class, InvalidProtocolBufferException::class)
        fun parseRadioPacket(buffer: ByteBuffer, type: ReplayDataType): ReplayPacket {
            val packetSize = buffer.int
            if (packetSize < 0 || packetSize > buffer.remaining()) {
                throw ChunkParseException("packet size is $packetSize, buffer remaining is ${buffer.remaining()}")
            }
            val payloadData = ByteArray(packetSize)
            buffer[payloadData]
            val radioChunkPacket = RadioChunkPacket.parse(payloadData)
            // npt, payload and routing key come from the decoded message, so an absent npt becomes
            // -1 and an absent payload becomes null.
            return ReplayPacket(radioChunkPacket.npt, radioChunkPacket.payload, type, false, radioChunkPacket.routingKey)
        }

        /**
         * The routing key and offset are not carried over; they fall back to null and 0. The
         * payload array is shared with the source packet, not copied.
         */
        fun cloneFrom(packet: ReplayPacket, newNpt: Long): ReplayPacket {
            return ReplayPacket(newNpt, packet.payload, packet.type, packet.isHeadPacket)
        }
    }
}
