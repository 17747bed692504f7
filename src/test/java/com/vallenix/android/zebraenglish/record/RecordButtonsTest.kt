/*
 * Inflates the record wrap layout in a bare activity and tests two of its views on their own. The
 * record button must scale its first ripple view with the level given to its level callback. The
 * speaker view must hand its audio path to the injected play helper, step through its trumpet
 * frames while playing, and show the last frame once the helper reports completion. The helper is
 * a recording fake, so no real audio plays.
 */
package com.vallenix.android.zebraenglish.record

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import com.vallenix.android.zebraenglish.audioplayer.util.AudioPlayHelper
import com.vallenix.android.zebraenglish.recognize.api.databinding.RecordWrapViewBinding
import com.vallenix.android.zebraenglish.record.ui.PlayAudioCallback
import com.vallenix.android.zebraenglish.record.ui.PlayAudioView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.Drawables

/** The record button's ripple follows the voice level; the speaker button plays and animates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecordButtonsTest {

    /**
     * JUnit builds a new test instance for each test, so every test gets its own activity and
     * views.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val binding = RecordWrapViewBinding.inflate(LayoutInflater.from(activity))

    @Test
    fun rippleGrowsWithTheVoiceLevel() {
        val button = binding.recordButton
        // Level 10 scales the ripple to 1.5 and level 0 back to 1, so the scale grows from 1 as
        // the level rises.
        button.EnglishRecordLevelCallback().invoke(10)
        val ripple = button.binding.rippleContainer.getChildAt(0)
        assertEquals(1.5f, ripple.scaleX, 0.01f)
        button.EnglishRecordLevelCallback().invoke(0)
        assertEquals(1f, ripple.scaleX, 0.01f)
    }

    @Test
    fun speakerPlaysItsAudioAndAnimatesUntilComplete() {
        val played = ArrayList<String>()
        // The speaker registers its playback callback through setListener; keeping that callback
        // lets the test report completion by hand.
        var listener: AudioPlayHelper.PlaybackCallback? = null
        var completed = false
        val speaker = binding.imageSpeaker
        speaker.setAudioPlayHelper(object : AudioPlayHelper {
            override fun connect() {}
            override fun playAudio(audioPath: String) { played += audioPath }
            override fun pause() {}
            override fun resume() {}
            override fun stop() {}
            override fun disconnect() {}
            override fun setListener(l: AudioPlayHelper.PlaybackCallback?) { listener = l }
        })
        // The path and the completion callback must be set before the click, because the click
        // plays that path and completion goes to that callback.
        speaker.setAudioPath("my-take.aac")
        speaker.setPlayAudioCallback(object : PlayAudioCallback {
            override fun onComplete() { completed = true }
            override fun onPrepared() {}
        })
        speaker.performClick()
        assertEquals(listOf("my-take.aac"), played)
        // After 500 ms of clock the animation is expected to show the first trumpet frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(Drawables.chinese_episode_trumpet_1, shadowOf(speaker.drawable).createdFromResId)
        // Completion is forwarded to the PlayAudioCallback, and the speaker settles on the third
        // frame.
        listener!!.onComplete()
        assertTrue(completed)
        assertEquals(Drawables.chinese_episode_trumpet_3, shadowOf(speaker.drawable).createdFromResId)
    }
}
