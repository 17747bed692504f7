/*
 * Each test serves a splash's file from a local HTTPS server, waits until the strategy's preload
 * reports the resource ready, then builds the splash screen from the splash written as JSON into
 * its intent. The image test steps the fake clock on either side of the countdown. The video test
 * alternates fake-clock idling with real sleeps until the screen finishes, and tone generates the
 * video's file at run time.
 */
package com.vallenix.android.zebraenglish.splash

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import com.vallenix.android.zebraenglish.R
import com.vallenix.android.zebraenglish.splash.data.Splash
import com.vallenix.android.zebraenglish.splash.strategy.SplashImageStrategy
import com.vallenix.android.zebraenglish.splash.strategy.VideoStrategy
import com.vallenix.android.zenglish.mediaplayer.exo.ZBExoPlayer
import com.vallenix.android.zenglish.mediaplayer.view.SimpleVideoView
import com.zebra.service.mediaplayer.core.state.State
import com.zebra.localserver.LocalApiServer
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

/**
 * An image splash is fetched ahead (SplashImageStrategy), then the splash
 * screen shows it with its skip label and closes itself after three seconds; a video splash is
 * downloaded ahead (VideoStrategy), then plays on the splash screen, which closes when it ends
 * (under Robolectric the sound track plays faster than real time).
 */
@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {

    @Test
    fun preloadedImageSplashIsShownAndClosesAfterItsCountdown() {
        // The app's HTTPS client must accept the local server's certificate before it fetches the
        // splash URL.
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start()
        // The URL's /cdn/ path is served from this folder, so the splash points at a PNG from the
        // app's own drawables.
        server.state["cdn.root"] = File("src/main/res/drawable-nodpi")
        val splash = Splash(7, 2, "https://${server.host()}/cdn/ai_oral_common_empty_ic.png", null, 0, Long.MAX_VALUE)

        SplashImageStrategy.preload(splash)
        val deadline = System.currentTimeMillis() + 10_000
        // Preloading runs off the test thread, so the wait polls every 50 ms of real time and
        // gives up after ten seconds, leaving the assertion below to report the failure.
        while (!SplashImageStrategy.isResourceReady(splash) && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue("the splash image was not fetched", SplashImageStrategy.isResourceReady(splash))

        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("SplashActivity.splash", splash.writeJson())
        val activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        val image = activity.findViewById<android.widget.ImageView>(R.id.ivSplash)
        // The ImageView must show a bitmap decoded from the served file, and 48 is the width the
        // test expects of that PNG.
        assertEquals(48, (image.drawable as BitmapDrawable).bitmap.width)
        assertEquals("Skip", activity.findViewById<android.widget.TextView>(R.id.tvClose).text.toString())

        // At two seconds the three-second countdown has not yet run out; two seconds later it has,
        // so the screen is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun downloadedVideoSplashPlaysAndClosesAtItsEnd() {
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start()
        val cdn = File.createTempFile("cdn", "").apply { delete(); mkdirs() }
        // The tone is 2200 ms long, and the player's duration is compared to this figure below.
        tone(2200).copyTo(File(cdn, "splash.wav"))
        server.state["cdn.root"] = cdn
        val splash = Splash(8, 1, "https://${server.host()}/cdn/splash.wav", null, 0, Long.MAX_VALUE)

        VideoStrategy.preload(splash)
        val fetched = System.currentTimeMillis() + 10_000
        while (!VideoStrategy.isResourceReady(splash) && System.currentTimeMillis() < fetched) Thread.sleep(50)
        assertTrue("the splash video was not fetched", VideoStrategy.isResourceReady(splash))

        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("SplashActivity.splash", splash.writeJson())
        val activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        val video = activity.findViewById<SimpleVideoView>(R.id.videoSplash)
        assertEquals(View.VISIBLE, video.visibility)
        // The player was handed the downloaded file and started: it plays it to its end, and the
        // end closes the screen.
        val player = video.mediaPlayer as ZBExoPlayer
        val ended = System.currentTimeMillis() + 10_000
        // Fake-clock steps of 20 ms let main-looper callbacks run, and 5 ms real sleeps give the
        // player's threads time, until the screen finishes or ten seconds pass.
        while (!activity.isFinishing && System.currentTimeMillis() < ended) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        assertTrue(activity.isFinishing)
        assertEquals(2200L, player.duration)
        // The state history is printed if this fails: the player must have reached PLAYING at some
        // point and ended STOPPED.
        assertTrue(player.stateManager.stateHistory.toString(), State.PLAYING in player.stateManager.stateHistory)
        assertEquals(State.STOPPED, player.stateManager.stateHistory.last())
    }

    /** A short tone: 16-bit mono PCM at 8 kHz in a WAV file (the player reads it as a sound-only video). */
    private fun tone(millis: Int): File {
        // At 8000 samples a second there are 8 per millisecond, so 2200 ms gives 17600 samples,
        // 35200 data bytes and, with the 44-byte header, a 35244-byte buffer.
        val samples = 8 * millis
        val data = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        data.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
        // The fmt chunk is 16 bytes long and holds PCM format 1, one channel, 8000 Hz, 16000 bytes
        // a second (8000 two-byte samples), 2-byte blocks and 16 bits per sample.
        data.putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        data.put("data".toByteArray()).putInt(samples * 2)
        // Each sample comes from a 440 Hz sine with a peak of 8000, well inside the 16-bit range.
        for (i in 0 until samples) data.putShort((Math.sin(i * 2 * Math.PI * 440 / 8000) * 8000).toInt().toShort())
        return File.createTempFile("tone", ".wav").apply { writeBytes(data.array()) }
    }
}
