package com.vallenix.android.zebraenglish.audioplayer.util

import android.os.Looper
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LogManager

/**
 * Audio played by path through the Exo player: play answers an id at once, the file plays
 * to its end, the caller hears its callback key and id, and the finished player is forgotten; a
 * path that is neither an asset, a url nor a file gets no id.
 */
@RunWith(RobolectricTestRunner::class)
class AudioPlayerUtilsTest {

    /** A short tone: 16-bit mono PCM at 8 kHz in a WAV file. */
    private fun tone(millis: Int): File {
        val samples = 8 * millis
        val data = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        data.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
        data.putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        data.put("data".toByteArray()).putInt(samples * 2)
        for (i in 0 until samples) data.putShort((Math.sin(i * 2 * Math.PI * 440 / 8000) * 8000).toInt().toShort())
        return File.createTempFile("tone", ".wav").apply { writeBytes(data.array()) }
    }

    @Test
    fun playsAFileToItsEndAndTellsTheCaller() {
        // The app's context, as the start's InitYtkStartUp hands it on.
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUserAgent() = "test"
        }
        val ends = ArrayList<String>()
        val errors = ArrayList<Int>()
        assertEquals("", AudioPlayerUtils.play("no/such/file.mp3", true, false, false, "key", "", { _, _ -> }, { _, _ -> }, 0))

        val file = tone(300)
        val id = AudioPlayerUtils.play(file.path, true, false, false, "page-1", "", { key, audioId -> ends.add("$key $audioId") }, { code, _ -> errors.add(code) }, 5000)
        assertEquals(file.path.hashCode().toString(), id)
        val deadline = System.currentTimeMillis() + 10_000
        while (ends.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        assertEquals(listOf("page-1 $id"), ends)
        assertTrue(errors.isEmpty())
        assertTrue(AudioPlayerUtils.audioInfos.isEmpty())
    }
}
