/*
 * Plays a 500 ms audio file through ZBAudioPlayService by way of MediaPlayerServiceAudioHelper.
 * The helper is wired to a completion listener built on itself, a weak reference to a set-up
 * activity, a callback that logs "prepared" and "complete" events, and the service created by
 * Robolectric. playAudio starts the engine player, and the test then pauses and resumes it. The
 * main looper runs after each call so that posted work is done before the service status and the
 * event list are checked.
 */
package com.vallenix.android.zenglish.mediaplayer.zbplayer

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.vallenix.android.zebraenglish.audioplayer.util.AudioPlayHelper
import com.vallenix.android.zebraenglish.audioplayer.util.MediaPlayerListener
import com.vallenix.android.zebraenglish.audioplayer.util.MediaPlayerServiceAudioHelper
import com.zebra.android.common.base.YtkActivity
import java.io.File
import java.lang.ref.WeakReference
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The bound audio service plays a file through the engine player (ZBMediaPlayer): it is
 * PLAYING once the engine has prepared and started it, PAUSED on pause, and its client hears the
 * duration and the end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZBAudioPlayServiceTest {

    @Test
    fun playsAFileThroughTheEnginePlayer() {
        val file = File.createTempFile("word", ".mp3").apply { writeBytes(ByteArray(64)) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(500, 10))
        val events = ArrayList<String>()
        val helper = MediaPlayerServiceAudioHelper()
        helper.completionListener = MediaPlayerListener(helper)
        helper.activityRef = WeakReference(Robolectric.buildActivity(YtkActivity::class.java).setup().get())
        helper.listener = object : AudioPlayHelper.PlaybackCallback {
            override fun onPrepared(duration: Int) { events.add("prepared $duration") }
            override fun onComplete() { events.add("complete") }
        }
        val service = Robolectric.buildService(ZBAudioPlayService::class.java, Intent()).create().get()
        helper.audioService = service

        helper.playAudio(file.path)
        // 100 ms is enough to prepare and start the file but well short of its 500 ms length, so
        // only the prepared event with duration 500 has been heard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(ZBAudioPlayService.Status.STATE_PLAYING, service.status)
        assertEquals(listOf("prepared 500"), events)
        helper.pause()
        // Pausing needs no time to pass, only the work already posted to run, so idle() without a
        // duration is enough.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ZBAudioPlayService.Status.STATE_PAUSED, service.status)

        helper.resume()
        // 600 ms after resuming exceeds the 500 ms length, so the completion callback fires once
        // and follows the single prepared event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(listOf("prepared 500", "complete"), events)
    }
}
