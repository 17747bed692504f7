/*
 * Drives a course video screen under Robolectric. A subclass of the player fragment, with its
 * monitor, watermark and eye-protect hooks turned off, is given a generated one-second WAV clip
 * and a title. It is attached to a bare activity and checked at start and again after playback
 * ends. Playback progress arrives asynchronously, so a polling helper advances the main looper's
 * clock while real time passes. The end state is asserted only after that helper reports done or
 * ten seconds pass.
 */
package com.vallenix.android.zebraenglish.fragment

import android.os.Bundle
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.vallenix.android.zebraenglish.R
import com.vallenix.android.zebraenglish.episode.data.VideoWatermarkVO
import com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LogManager

/**
 * The course video screen plays the file it is given to its end, with its title and
 * quality in the bars and the play button's icon following the player.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlayFragmentTest {

    /**
     * Test subclass: it has no video monitor or watermark (both null), eye-protect is off and
     * isLockable returns true, so the fragment runs without those collaborators.
     */
    class CourseVideoFragment : VideoPlayFragment() {
        override fun isLockable() = true
        override fun createVideoMonitor(): VideoMonitor? = null
        override fun getVideoWatermark(): VideoWatermarkVO? = null
        override fun isEyeProtectEnabled() = false
    }

    /** One second of 16-bit mono PCM at 8 kHz in a WAV file. */
    private fun clip(): File {
        val samples = 8000
        // A 44-byte WAV header plus 2 bytes per sample gives 44 + 8000 * 2 = 16044 bytes,
        // little-endian as the WAV format requires.
        val data = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        data.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
        // The fmt chunk holds size 16, PCM (1), mono (1), 8000 Hz, a byte rate of 8000 * 2 =
        // 16000, block align 2 and 16 bits per sample.
        data.putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        data.put("data".toByteArray()).putInt(samples * 2)
        // A 440 Hz sine with amplitude 8000, well inside the 16-bit sample range.
        for (i in 0 until samples) data.putShort((Math.sin(i * 2 * Math.PI * 440 / 8000) * 8000).toInt().toShort())
        return File.createTempFile("lesson", ".wav").apply { writeBytes(data.array()) }
    }

    /**
     * Polls done for up to ten real seconds. Each pass moves the main looper 20 ms of simulated
     * time and sleeps 5 ms so player threads can run. At the deadline it returns quietly and
     * leaves the failure to the asserts that follow.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    @Test
    fun playsTheLessonVideoToItsEnd() {
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUserAgent() = "test"
        }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = host.get()
        val fragment = CourseVideoFragment().apply {
            arguments = Bundle().apply {
                putString("url", clip().path)
                putString("title", "Lesson 1")
            }
        }
        // commitNow attaches the fragment synchronously, so requireView below already has its
        // layout.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val root = fragment.requireView()
        assertEquals("Lesson 1", root.findViewById<TextView>(R.id.title_text).text.toString())
        assertEquals(VideoPlayFragment.getVideoQuality(1), root.findViewById<TextView>(R.id.text_quality).text.toString())
        // Playback has started: the button shows the pause icon.
        assertTrue(fragment.mVideoPlay)
        assertEquals(R.drawable.ic_all_icon_video_pause, shadowOf(root.findViewById<ImageView>(R.id.play_button).drawable).createdFromResId)

        // Both the status and the play flag are awaited, because they may change on different
        // looper passes.
        waitFor { fragment.videoFailView?.statusLiveData?.value == 3 && !fragment.mVideoPlay }
        // The clip played to its end: the player stopped and the play icon is back.
        assertEquals(3, fragment.videoFailView?.statusLiveData?.value)
        assertFalse(fragment.mVideoPlay)
        assertEquals(R.drawable.ic_all_icon_video_play, shadowOf(root.findViewById<ImageView>(R.id.play_button).drawable).createdFromResId)
        host.destroy()
    }
}
