/*
 * Feeds the shadowed AudioRecord generated 16-bit samples, then runs AudioRecordDetector and waits
 * for its verdict. feed installs a source that every read draws from, and detect starts a fresh
 * detector and pumps the main looper until its callback fires. The @After hook removes the source
 * so it does not carry over into other tests.
 */
package org.webrtc.voiceengine

import android.os.Looper
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import kotlin.math.PI
import kotlin.math.sin

/** The microphone health check: a tone from the (shadowed) microphone passes, silence fails. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AudioRecordDetectorTest {

    @After
    fun clear() = ShadowAudioRecord.clearSource()

    @Test
    fun toneIsDetectedAndSilenceIsNot() {
        // Sample i is taken at i / 16000 s, so a 16 kHz reader sees a 440 Hz sine with a peak of
        // 8000, about a quarter of the 16-bit range.
        feed { i -> (8000 * sin(2 * PI * 440 * i / 16000)).toInt().toShort() }
        assertEquals(true, detect())
        feed { 0 }
        assertEquals(false, detect())
    }

    /** Every read of the microphone gets the next samples of [sample] (16-bit little-endian PCM). */
    private fun feed(sample: (Long) -> Short) {
        // The index lives outside the source so each read continues the wave where the previous
        // read stopped.
        var index = 0L
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInDirectBuffer(buffer: ByteBuffer, sizeInBytes: Int, isBlocking: Boolean): Int {
                // A duplicate keeps the caller's buffer position and byte order untouched, and
                // clear() starts the writes at 0. Each sample takes 2 bytes, so sizeInBytes / 2
                // samples are written.
                val out = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN)
                out.clear()
                repeat(sizeInBytes / 2) { out.putShort(sample(index++)) }
                return sizeInBytes
            }
        })
    }

    /**
     * Returns null if no callback comes within 10 s, so the caller's comparison with true or false
     * fails instead of hanging.
     */
    private fun detect(): Boolean? {
        var result: Boolean? = null
        AudioRecordDetector.createAudioRecordDetector(RuntimeEnvironment.getApplication()).detect { result = it }
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        return result
    }
}
