package com.vallenix.android.zebraenglish.splash

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import com.vallenix.android.zebraenglish.R
import com.vallenix.android.zebraenglish.splash.data.Splash
import com.vallenix.android.zebraenglish.splash.strategy.SplashImageStrategy
import com.zebra.localserver.LocalApiServer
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

/**
 * Job "splash screen": an image splash is fetched ahead (SplashImageStrategy), then the splash
 * screen shows it with its skip label and closes itself after three seconds.
 */
@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {

    @Test
    fun preloadedImageSplashIsShownAndClosesAfterItsCountdown() {
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start()
        server.state["cdn.root"] = File("src/main/res/drawable-nodpi")
        val splash = Splash(7, 2, "https://${server.host()}/cdn/ai_oral_common_empty_ic.png", null, 0, Long.MAX_VALUE)

        SplashImageStrategy.preload(splash)
        val deadline = System.currentTimeMillis() + 10_000
        while (!SplashImageStrategy.isResourceReady(splash) && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue("the splash image was not fetched", SplashImageStrategy.isResourceReady(splash))

        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("SplashActivity.splash", splash.writeJson())
        val activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        val image = activity.findViewById<android.widget.ImageView>(R.id.ivSplash)
        assertEquals(48, (image.drawable as BitmapDrawable).bitmap.width)
        assertEquals("Skip", activity.findViewById<android.widget.TextView>(R.id.tvClose).text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.isFinishing)
    }
}
