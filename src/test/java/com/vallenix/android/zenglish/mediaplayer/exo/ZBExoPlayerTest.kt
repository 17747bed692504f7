/*
 * Checks that an Exo player built through the media player service, with a video monitor attached,
 * passes a failed open of a missing file to that monitor. Each onError call is recorded as its
 * code, a space, then its message. The player is prepared on a path that does not exist, and the
 * main looper is then pumped until an error arrives or ten seconds pass.
 */
package com.vallenix.android.zenglish.mediaplayer.exo

import android.os.Looper
import com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor
import com.zebra.service.mediaplayer.MediaPlayerServiceApi
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Error path: an Exo player built with a video monitor reports a file it cannot open to
 * the monitor once, with the messages of the error's whole cause chain.
 */
@RunWith(RobolectricTestRunner::class)
class ZBExoPlayerTest {

    @Test
    fun aFileThatCannotBeOpenedReachesTheMonitorWithItsCause() {
        val errors = ArrayList<String>()
        val builder = MediaPlayerServiceApi.createZBExoPlayerBuilder()
        builder.setVideoMonitor(object : VideoMonitor {
            override fun onError(errorCode: Int, errorMessage: String) { errors.add("$errorCode $errorMessage") }
        })
        val player = builder.createExoPlayer(RuntimeEnvironment.getApplication())
        val missing = File(RuntimeEnvironment.getApplication().cacheDir, "no-such-lesson.mp4")

        player.setDataSource(missing.path)
        player.prepare(true)
        // The error may come from work off the main thread. Each round therefore advances the main
        // looper by 20 ms and also sleeps 5 ms of real time, and the 10 s deadline stops a player
        // that never reports from hanging the test.
        val deadline = System.currentTimeMillis() + 10_000
        while (errors.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        // Exactly one report is expected; passing the list as the message shows every report if a
        // second one arrives.
        assertEquals(errors.toString(), 1, errors.size)
        // A leading "0 " means error code 0, and the message must carry both the ": " separator
        // and the missing file's name.
        assertTrue(errors[0], errors[0].startsWith("0 ") && errors[0].contains(": ") && errors[0].contains("no-such-lesson.mp4"))
    }
}
