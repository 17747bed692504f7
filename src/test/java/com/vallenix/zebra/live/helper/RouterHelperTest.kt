/*
 * Drives RouterHelper against the local API server. setUp points the app at that server,
 * initialises the live module and builds a bare starter activity, and each test launches a link
 * from that activity. launchAndWait pumps the main looper until the helper starts an activity or
 * shows a toast, so a test reads either the captured intent or the latest toast text. Results
 * arrive only while the loop sleeps and idles, because the helper's requests finish off the main
 * thread. The last test calls fetchEpisode directly because only its failure path matters.
 */
package com.vallenix.zebra.live.helper

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.vallenix.zebra.live.LiveAndroid
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.common.data.course.Episode
import com.vallenix.zebra.live.common.data.episode.Config as LiveConfig
import com.vallenix.zebra.live.conan.large.ConanLargeLiveActivity
import com.vallenix.zebra.live.conan.oral.ConanOralLiveActivity
import com.vallenix.zebra.live.engine.lecture.common.Role
import com.zebra.localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A room:// or oral:// link fetches the class and the live config from the App API and
 * starts the room that the link names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouterHelperTest {

    /**
     * Built through setup(), so it is resumed; its shadow records each activity it starts, and
     * that record is how the launched room is observed.
     */
    private lateinit var starter: Activity

    @Before
    fun setUp() {
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        LiveAndroid.init(ApplicationProvider.getApplicationContext(), null)
        starter = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * Returns the first intent started from starter, or null once a toast appears or waitMillis
     * runs out; a toast ends the wait because the failure paths show one instead of starting
     * anything.
     */
    private fun launchAndWait(uri: String, waitMillis: Long = 10_000): Intent? {
        RouterHelper.launchByUri(starter, Uri.parse(uri), Bundle(), 7)
        val deadline = System.currentTimeMillis() + waitMillis
        var started: Intent? = null
        while (started == null && ShadowToast.getLatestToast() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            // Runs the callbacks that the helper's requests post to the main thread; without this
            // the start would never reach the shadow and the loop would wait out its deadline.
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(starter).nextStartedActivity
        }
        return started
    }

    @Test
    fun oralLiveLinkStartsTheOralRoomWithItsClassAndConfig() {
        val intent = launchAndWait("zebra://oral/live/1001")!!
        assertEquals(ConanOralLiveActivity::class.java.name, intent.component!!.className)
        val episode = intent.getSerializableExtra("liveEpisode") as Episode
        assertEquals(1001, episode.id)
        assertEquals("Miss Li", episode.teacher!!.name)
        assertFalse(intent.getBooleanExtra("replayMode", true))
        // clogReportTimes comes from the live config the server returns, so 30 here shows that the
        // fetched config rode along in the intent.
        assertEquals(30, (intent.getSerializableExtra("config") as LiveConfig).clogReportTimes)
        // The launch also leaves the class id in LiveDataHolder.
        assertEquals(1001, LiveDataHolder.episodeId)
    }

    @Test
    fun aLinkOfNoRoomDoesNotBlockTheNextLaunch() {
        // Uses a short 2 s wait because an unknown room type is expected to start nothing; the
        // next launch must still go through, so a failed link must not leave the helper stuck.
        assertNull(launchAndWait("zebra://room/unknown/1001", 2_000))
        val intent = launchAndWait("zebra://room/admin/1002")!!
        assertEquals(ConanLargeLiveActivity::class.java.name, intent.component!!.className)
        // role is an Int extra, so Role.ADMIN is compared as a number; 0 is only the default for
        // an absent extra.
        assertEquals(Role.ADMIN, intent.getIntExtra("role", 0))
    }

    @Test
    fun adminReplayOfAClassWithoutReplayStartsNothing() {
        // The null comes from the toast ending the wait, not from the 10 s deadline.
        assertNull(launchAndWait("zebra://room/adminReplay/1002"))
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals(app.getString(R.string.conanlive_live_no_playback), ShadowToast.getTextOfLatestToast())
    }

    /**
     * A class the server doesn't have fails its request, mostly before the config comes
     * back; every time, the failure toast shows and the caller's onError runs.
     */
    @Test
    fun anUnknownClassShowsTheFailureEveryTime() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        repeat(3) { attempt ->
            ShadowToast.reset()
            var failed = false
            RouterHelper.fetchEpisode(starter, Uri.parse("zebra://room/live/9999"), object : RouterHelper.LaunchCallback {
                override fun onError() {
                    failed = true
                }

                override fun onGotEpisode(episode: Episode?, match: Int) {}
            })
            val deadline = System.currentTimeMillis() + 10_000
            // Only onError ends this wait; if it never runs, the assertion below fails after 10 s.
            while (!failed && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertTrue("onError, try ${attempt + 1}", failed)
            assertEquals(app.getString(R.string.conanlive_live_fetch_content_fail), ShadowToast.getTextOfLatestToast())
        }
    }
}
