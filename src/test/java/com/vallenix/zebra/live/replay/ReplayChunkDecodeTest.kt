/*
 * Builds a radio replay chunk by hand, encrypts it with AES/CBC/PKCS5Padding, and runs it back
 * through DecryptReplayChunkUtils.decrypt and ReplayChunk.parseFrom. EncryptInfo carries the key
 * and IV as NO_WRAP Base64. The packet payload is an ApplyMic framed by UserDataWrapper.serialize,
 * so the last step parses it back with a type map. The second test covers refusals: a chunk that
 * declares zero packets throws ChunkParseException, and an unknown data type yields null.
 */
package com.vallenix.zebra.live.replay

import android.util.Base64
import com.google.protobuf.ByteString
import com.vallenix.zebra.live.common.data.episode.EncryptInfo
import com.vallenix.zebra.live.common.data.episode.ReplayDataType
import com.vallenix.zebra.live.data.radio.proto.RadioProto
import com.vallenix.zebra.live.engine.common.userdata.base.UserDataWrapper
import com.vallenix.zebra.live.engine.conan.ApplyMic
import com.vallenix.zebra.live.engine.conan.UserEntry
import com.vallenix.zebra.live.replay.player.data.ChunkParseException
import com.vallenix.zebra.live.replay.player.data.ReplayChunk
import com.vallenix.zebra.live.replay.player.data.ReplayRadioChunk
import com.vallenix.zebra.live.util.DecryptReplayChunkUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** An encrypted radio chunk of a replay is decrypted, parsed, and its user data read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReplayChunkDecodeTest {

    /**
     * Lays the chunk out in ByteBuffer's default big-endian order: chunk index 7, header length,
     * header bytes, packet count, packet length, packet bytes. The four Ints fill the 16 fixed
     * bytes, so a 10-byte header and a 20-byte packet make a 46-byte buffer. packetCount is
     * written as given, whatever follows it, so the empty-chunk test can declare zero while one
     * packet is still present.
     */
    private fun radioChunk(packetCount: Int, userData: ByteArray): ByteArray {
        val header = RadioProto.RadioChunkHeader.newBuilder()
            .setRadioChunkSnapshot(RadioProto.RadioChunkSnapshot.newBuilder().setNpt(5)).build().toByteArray()
        val packet = RadioProto.RadioChunkPacket.newBuilder().setNpt(100).setPayload(ByteString.copyFrom(userData))
            .setRoutingKey(RadioProto.RadioChunkRoutingKey.newBuilder().setType(1).addTeamId(3)).build().toByteArray()
        return ByteBuffer.allocate(16 + header.size + packet.size).putInt(7).putInt(header.size).put(header)
            .putInt(packetCount).putInt(packet.size).put(packet).array()
    }

    @Test
    fun encryptedRadioChunkGivesItsPackets() {
        val mic = ApplyMic().apply { opUserEntry = UserEntry(42, "Ann"); micType = ApplyMic.MIC_VIDEO }
        val framed = ByteArrayOutputStream().also { UserDataWrapper.serialize(it, mic) }.toByteArray()
        val key = ByteArray(16) { it.toByte() }
        val iv = ByteArray(16) { (15 - it).toByte() }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        val encrypted = cipher.doFinal(radioChunk(1, framed))
        val info = EncryptInfo(1, Base64.encodeToString(key, Base64.NO_WRAP), Base64.encodeToString(iv, Base64.NO_WRAP))

        // parseFrom reads the index and lengths straight from the decrypted bytes, so the round
        // trip must restore the exact layout.
        val chunk = ReplayChunk.parseFrom(ReplayDataType.RADIO_DATA, DecryptReplayChunkUtils.decrypt(encrypted, info))
            as ReplayRadioChunk

        assertEquals(7, chunk.index)
        assertEquals(5L, chunk.headPacket.radioChunkSnapshot!!.npt)
        val packet = chunk.read().single()
        assertEquals(100L, packet.npt)
        assertEquals(listOf(3), packet.radioChunkRoutingKey!!.teamId)
        // The map ties type id 50202 to ApplyMic, the type serialized into the payload above.
        val parsed = UserDataWrapper.parse(packet.payload, mapOf(50202 to ApplyMic::class.java)) as ApplyMic
        assertEquals(42, parsed.opUserEntry.userId)
        assertEquals("Ann", parsed.opUserEntry.nickname)
        assertEquals(ApplyMic.MIC_VIDEO, parsed.micType)
    }

    @Test
    fun emptyRadioChunkAndUnknownTypesAreRefused() {
        // runCatching keeps the throw, so its exact class can be compared rather than accepting
        // any failure.
        val error = runCatching { ReplayChunk.parseFrom(ReplayDataType.RADIO_DATA, radioChunk(0, ByteArray(0))) }
        assertEquals(ChunkParseException::class.java, error.exceptionOrNull()!!::class.java)
        // UNKNOWN is answered with null rather than an exception.
        assertNull(ReplayChunk.parseFrom(ReplayDataType.UNKNOWN, ByteArray(4)))
    }
}
