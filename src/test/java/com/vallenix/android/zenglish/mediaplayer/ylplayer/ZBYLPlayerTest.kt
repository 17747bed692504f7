/*
 * Drives a YL player from the media player service against Robolectric's media player, which is
 * given 800 ms of media info for a temp file. The first test records every state the observer
 * hears and every value the 100 ms callback hands over, then advances the main looper in two
 * steps: one to see preparation and one to see the end. The second test keeps each decoder shadow
 * as it is created and reads its left volume around muting.
 */
package com.vallenix.android.zenglish.mediaplayer.ylplayer

import android.app.Application
import android.os.Looper
import com.zebra.service.mediaplayer.MediaPlayerServiceApi
import com.zebra.service.mediaplayer.core.state.State
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * A YL player built by the media player service plays a file: it reports BUFFERING, then
 * READY and PLAYING once the engine has prepared it, ticks its progress while playing, and STOPPED
 * at the end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZBYLPlayerTest {

    @Test
    fun playsAFileThroughItsStates() {
        // The file only has to exist on disk; its length and timing come from the media info
        // registered below for its path.
        val file = File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(64)) }
        // The device's decoder, as Robolectric's media player stands in for it: 800 ms of media.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(800, 10))
        val states = ArrayList<State>()
        val ticks = ArrayList<Long>()
        val player = MediaPlayerServiceApi.createZBYLPlayerBuilder().build(RuntimeEnvironment.getApplication())
        player.addStateObserver { states.add(it) }
        player.postDelayed(100) { ticks.add(it) }

        player.setDataSource(file.path)
        player.prepare(true)
        // 400 ms of looper time covers preparation and the start of playback but not the 800 ms
        // length, so no STOPPED has been heard yet.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        assertEquals(listOf(State.BUFFERING, State.READY, State.PLAYING), states)
        assertEquals(800L, player.duration)
        assertEquals(true, ticks.isNotEmpty())

        // A further 800 ms passes the end of the media, so the last state heard is STOPPED.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(800))
        assertEquals(State.STOPPED, states.last())
    }

    @Test
    fun unmutingGivesTheSoundBack() {
        val file = File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(64)) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(800, 10))
        val decoders = ArrayList<ShadowMediaPlayer>()
        // The listener is set before the player is built, so the last shadow in the list is the
        // one created after this line and read below.
        ShadowMediaPlayer.setCreateListener { _, shadow -> decoders.add(shadow) }
        val player = MediaPlayerServiceApi.createZBYLPlayerBuilder().build(RuntimeEnvironment.getApplication())
        player.setDataSource(file.path)
        player.prepare(true)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))

        player.setMuted(true)
        // The volume reads 0 while muted and 1 after, so unmuting restores full volume rather than
        // leaving it at zero.
        assertEquals(0f, decoders.last().leftVolume)
        player.setMuted(false)
        assertEquals(1f, decoders.last().leftVolume)
    }
}
