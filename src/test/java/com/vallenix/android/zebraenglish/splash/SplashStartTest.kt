/*
 * The test runs two starts in one process. On the first, consent leads to the home, whose setup
 * stores the splash list in the splash_db store and preloads each splash's media. After
 * shouldShowSplash is set again, a second setup of the same home intent opens the splash screen.
 * started drains Robolectric's record of started activities, and waitFor polls a value while
 * advancing the fake clock.
 */
package com.vallenix.android.zebraenglish.splash

import android.Manifest
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.vallenix.android.zebraenglish.LaunchHelper
import com.vallenix.android.zebraenglish.R
import com.vallenix.android.zebraenglish.aioral.home.activity.HomeActivity
import com.vallenix.android.zebraenglish.splash.data.Splash
import com.vallenix.android.zebraenglish.splash.strategy.SplashImageStrategy
import com.vallenix.android.zebraenglish.splash.strategy.VideoStrategy
import com.vallenix.android.zebraenglish.startup.startAndAgreeToPrivacy
import com.zebra.localserver.LocalApiServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CacheStore
import unnamed.JsonUtils
import unnamed.SplashState
import unnamed.StabilityFlags

/**
 * From the start: the home's resume fetches the server's splashes and their media; the next
 * start's home opens the image splash, which shows its Skip label and closes after three seconds
 * onto the home.
 */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {

    /**
     * CacheStore keeps its stores in a shared map, and clearing it after the test stops a later
     * test from reading this test's splash list.
     */
    @After
    fun forgetStores() = CacheStore.stores.clear()

    @Test
    fun nextStartShowsTheFetchedImageSplash() {
        StabilityFlags.enabled = false
        // A crash on a background thread is printed rather than passed to a handler.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        val app = RuntimeEnvironment.getApplication()
        // The app's API calls check the network state, and this grants what an install would.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)

        // The first start: consent opens the home, whose resume fetches the splashes; none shows yet.
        LaunchHelper.lazyModuleInitialized = false
        startAndAgreeToPrivacy()
        // Consent starts the home with this intent, and the same intent is reused below for the
        // second start.
        val home = started().first { it.component?.className == HomeActivity::class.java.name }
        Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        assertTrue(started().none { it.component?.className == SplashActivity::class.java.name })
        val splashes = waitFor {
            // The lambda returns null, so waitFor keeps polling, until the stored list has two
            // splashes and both the image and the video report their media ready.
            JsonUtils.parseList<Splash>(CacheStore.of("splash_db", null).getString("splashList"), SplashState.splashListType)
                ?.takeIf { list -> list.size == 2 && SplashImageStrategy.isResourceReady(list[0]) && VideoStrategy.isResourceReady(list[1]) }
        }
        assertTrue(splashes[0].isImage && splashes[1].isVideo)

        // The next start (a new process): its home opens the image splash.
        SplashState.shouldShowSplash = true
        // shouldShowSplash was set again just above, as at a new process's start, so this setup of
        // the same home intent opens the splash.
        Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        val opened = started().first { it.component?.className == SplashActivity::class.java.name }
        val screen = Robolectric.buildActivity(SplashActivity::class.java, opened).setup().get()
        assertTrue(screen.findViewById<ImageView>(R.id.ivSplash).drawable is BitmapDrawable)
        assertEquals("Skip", screen.findViewById<TextView>(R.id.tvClose).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(screen.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(screen.isFinishing)
    }

    /** The activities started since the last look (work an earlier test left running may start others). */
    private fun started(): List<Intent> =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()

    /**
     * The value is polled every 50 ms of fake and real time for up to 20 seconds. A value that is
     * already there returns without idling, and a timeout throws AssertionError rather than
     * returning null.
     */
    private fun <T> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        var result = value()
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            result = value()
        }
        return result ?: throw AssertionError("timed out")
    }
}
