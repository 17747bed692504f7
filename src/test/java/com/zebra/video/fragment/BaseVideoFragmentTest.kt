package com.zebra.video.fragment

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import unnamed.AppInitHelper
import unnamed.LogManager

/**
 * The feature player's video screen plays the video its arguments name, and when the video
 * has played to its end the screen hears it once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseVideoFragmentTest {

    @Test
    fun theScreenHearsTheEndOfItsVideoOnce() {
        val (activity, screen) = showScreen()
        val ends = ArrayList<Boolean>()
        screen.playCompleteLiveData.observe(activity) { ends += it }

        screen.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))

        assertEquals(listOf(true), ends)
    }

    /** With another screen over it (its view gone, the screen kept), a start reaches no player. */
    @Test
    fun aStartAfterTheViewIsGoneDoesNothing() {
        val (activity, screen) = showScreen()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        activity.supportFragmentManager.executePendingTransactions()

        val ends = ArrayList<Boolean>()
        screen.playCompleteLiveData.observe(activity) { ends += it }
        screen.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertEquals(listOf<Boolean>(), ends)
    }

    /** The video screen on a 1 s clip, shown in an activity. */
    private fun showScreen(): Pair<FragmentActivity, BaseVideoFragment> {
        val clip = File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(64)) }
        // The device's decoder, as Robolectric's media player stands in for it: 1 s of media.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.path), ShadowMediaPlayer.MediaInfo(1000, 10))
        AppInitHelper.onAttachBaseContext(RuntimeEnvironment.getApplication()) // the router finds the player's service
        // As the start (InitYtkStartUp) hands the app to the common code.
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUserAgent() = "test"
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = BaseVideoFragment().apply {
            arguments = Bundle().apply {
                putString("args_video_play_data", """{"qualityUrls":{"hdVideoUrl":"${clip.path}"},"title":"Lesson 1"}""")
            }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        return activity to screen
    }
}
