package unnamed

import android.media.AudioFormat
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Turns the raw PCM that WaveRecorder wrote to [filePath] into a WAV file in place: a 44-byte RIFF
 * header in front of the samples, with the rate, channels and sample width of [config].
 */
class WavFileWriter(private val filePath: String, private val config: WaveConfig) {

    fun write() {
        val file = File(filePath)
        val pcm = file.readBytes()
        val header = header(pcm.size)
        RandomAccessFile(file, "rw").use {
            it.setLength(0)
            it.write(header)
            it.write(pcm)
        }
    }

    private fun header(dataSize: Int): ByteArray {
        val channels = config.channelCount
        val bits = config.bitsPerSample
        val blockAlign = channels * bits / 8
        // Format 3 is IEEE float, 1 is integer PCM.
        val format = if (config.pcmEncoding == AudioFormat.ENCODING_PCM_FLOAT) 3 else 1
        return ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray())
            putInt(HEADER_SIZE - 8 + dataSize)
            put("WAVE".toByteArray())
            put("fmt ".toByteArray())
            putInt(16)
            putShort(format.toShort())
            putShort(channels.toShort())
            putInt(config.samplingRate)
            putInt(config.samplingRate * blockAlign)
            putShort(blockAlign.toShort())
            putShort(bits.toShort())
            put("data".toByteArray())
            putInt(dataSize)
        }.array()
    }

    companion object {
        const val HEADER_SIZE = 44
    }
}
