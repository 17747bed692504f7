/*
 * Feeds a synthetic microphone through Robolectric's AudioRecord shadow and checks two recorders.
 * AudioRecorder must write raw PCM whose size equals its byte counter and whose samples match the
 * tone. The recognize service's WAV helper must write a RIFF/WAVE file whose header's sample rate
 * and data size fit the file. Each test installs the tone source first, records for about 300 ms
 * of real time, then stops and reads the file.
 */
package com.vallenix.android.zebraenglish.record

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAudioRecord

@RunWith(RobolectricTestRunner::class)
class AudioRecorderTest {
    private fun toneMicrophone() {
        // The counter lives outside the source and keeps counting across reads, so the wave
        // continues without a jump from one buffer to the next.
        var sample = 0
        // A 440 Hz tone at 16 kHz, 16-bit little-endian mono, as the microphone hands it.
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInDirectBuffer(buffer: ByteBuffer, sizeInBytes: Int, isBlocking: Boolean): Int {
                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                    repeat(sizeInBytes / 2) {
                        // Sample n is sin(2π·440·n/16000)·8000. Its peak of 8000 stays well inside
                        // the 16-bit range, so the conversion to Short never wraps.
                        buffer.putShort((sin(2 * PI * 440 * sample++ / 16000) * 8000).toInt().toShort())
                    }
                    // The short sleep paces the reads, so 300 ms of recording yields many buffers
                    // instead of a busy spin.
                    Thread.sleep(5)
                    return sizeInBytes
                }
            }
        }
    }

    @Test
    fun recordsToneFromMicrophoneIntoPcmFile() {
        toneMicrophone()
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "tone.pcm")
        val recorder = AudioRecorder()
        recorder.encoderType = 0
        recorder.recycleBuffers = true
        recorder.outputFile = file
        recorder.encodeEnabled.set(true)
        recorder.startRecording()
        Thread.sleep(300)
        recorder.stopRecording()

        val bytes = file.readBytes()
        // 2048 bytes is 1024 samples of 2 bytes each, a floor showing that reads really happened.
        assertTrue(recorder.totalBytesRecorded >= 2048)
        assertEquals(recorder.totalBytesRecorded, bytes.size.toLong())
        val pcm = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        // Byte offset 10 is sample index 5. That holds only because the raw file has no header and
        // starts with the first sample read.
        assertEquals((sin(2 * PI * 440 * 5 / 16000) * 8000).toInt().toShort(), pcm.getShort(10))
    }

    /** The WAV file: the recognize service's WAV recorder writes the tone with a RIFF header that gives its size. */
    @Test
    fun wavRecorderOfTheRecognizeServiceWritesAWavFile() {
        toneMicrophone()
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "tone.wav")
        val recorder = com.zebra.service.recognize.RecognizeServiceApi.createWavRecordFileHelper()
        recorder.download(file, 16000, 16, null)
        Thread.sleep(300)
        var stopped: File? = null
        // The callback receives the written file, which is captured here for reading.
        recorder.onDownloaded { stopped = it }

        val bytes = stopped!!.readBytes()
        val header = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals("RIFF", String(bytes, 0, 4))
        assertEquals("WAVE", String(bytes, 8, 4))
        // In the 44-byte WAV header, offset 24 holds the sample rate and offset 40 the data size,
        // so the data size must equal the file length minus 44.
        assertEquals(16000, header.getInt(24))
        assertTrue(header.getInt(40) >= 2048)
        assertEquals(bytes.size - 44, header.getInt(40))
    }
}
