/*
 * Binds MediaPlayService to a temp file that Robolectric's media player treats as 600 ms long,
 * records the client callbacks as strings, and drives the start command through simulated time. In
 * the playback test, after 100 ms the service has reported preparation with the duration and is
 * playing. 700 ms later it has reported completion. The pause test pauses right after the start
 * command, before preparation, and expects preparation to be reported while playback stays off.
 */
package com.vallenix.android.zebraenglish.media.play

import android.app.Application
import android.content.Intent
import android.os.Looper
import java.io.File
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
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import unnamed.LogManager

/**
 * The bound audio service plays the file it is started with, starts once prepared, tells
 * its client the duration, and reports completion.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaPlayServiceTest {

    @Test
    fun playsTheRequestedFileToItsEnd() {
        val events = ArrayList<String>()
        val (controller, service) = bindService(events)
        // Flags 0 and start id 1; the service reads the file from the intent given when it was
        // built.
        controller.startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf("prepared 600"), events)
        assertTrue(service.isPlaying)

        // Another 700 ms carries playback past its 600 ms end, so the shadow player completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertEquals(listOf("prepared 600", "complete"), events)
    }

    @Test
    fun aPauseBeforeThePlayerIsReadyHolds() {
        val events = ArrayList<String>()
        val (controller, service) = bindService(events)
        controller.startCommand(0, 1)
        service.pause()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf("prepared 600"), events)
        assertFalse(service.isPlaying)
    }

    /** Creates and binds the service for a 600 ms file; its client's callbacks are written to events. */
    private fun bindService(events: MutableList<String>): Pair<ServiceController<MediaPlayService>, MediaPlayService> {
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUserAgent() = "test"
        }
        // Its 64 zero bytes are never decoded: the shadow player takes the length from the
        // registered media info.
        val file = File.createTempFile("word", ".mp3").apply { writeBytes(ByteArray(64)) }
        // The device's decoder, as Robolectric's media player stands in for it: 600 ms of audio.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(600, 10))
        val intent = Intent().putExtra("file.url", file.path)
        val controller = Robolectric.buildService(MediaPlayService::class.java, intent).create()
        // The binder from onBind exposes the service instance, which the tests then call directly.
        val service = (controller.get().onBind(intent) as unnamed.MediaPlayBinder).service
        service.listener = object : MediaPlayService.PlayErrorCallback {
            override fun onPlayError(errorCode: Int) { events.add("error $errorCode") }
            override fun onPrepared(duration: Int) { events.add("prepared $duration") }
            override fun onComplete() { events.add("complete") }
        }
        return controller to service
    }
}
