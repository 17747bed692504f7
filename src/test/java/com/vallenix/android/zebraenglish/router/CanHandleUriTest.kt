/*
 * Checks that ZebraActivityRouter.canHandleUri answers true for a webApp link and false for an
 * unknown page without starting anything. It then checks that a mission click through
 * HomeMissionViewModel, carrying that same link, starts exactly one WebAppActivity. A resumed
 * lifecycle is handed to the click, so work bound to the lifecycle can run.
 */
package com.vallenix.android.zebraenglish.router

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUserMission
import com.vallenix.android.zebraenglish.aioral.home.mission.viewmodel.HomeMissionViewModel
import com.vallenix.android.zebraenglish.webapp.activity.WebAppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LogManager

/**
 * The router's canHandleUri only answers whether a link's path has a route handler
 * (it routed the link it was asked about), so a study-tab mission whose link the tab checks first opens
 * one screen.
 */
@RunWith(RobolectricTestRunner::class)
class CanHandleUriTest {

    @Test
    fun theCheckOpensNothingAndAMissionTapOpensOneScreen() {
        val app = RuntimeEnvironment.getApplication()
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = app
            override fun getUserAgent() = "test"
        }
        // The target URL is encoded so that its own ":" and "/" stay inside the url parameter and
        // do not change the link's path.
        val link = "zenglish://webApp?url=" + Uri.encode("https://h5.example/mission/index.html")
        assertTrue(ZebraActivityRouter.canHandleUri(Uri.parse(link)))
        assertFalse(ZebraActivityRouter.canHandleUri(Uri.parse("zenglish://noSuchPage")))
        // nextStartedActivity is null when no start was recorded, so neither check may have opened
        // a screen.
        assertNull(shadowOf(app).nextStartedActivity)

        val mission = AiOralUserMission("m1", 1, 0, 1, false, "Say hello", null, 0, null, null, null, link,
            2, 2, null, false, null)
        val unit = AiOralUnit("u1", 1, "Unit 1", false, listOf(mission), null, true, 0, 1, null, null, null, null)
        val lifecycle = object : LifecycleOwner {
            // The registry is moved straight to RESUMED, and only its Lifecycle is passed to the
            // click.
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override val lifecycle: Lifecycle get() = registry
        }.lifecycle
        HomeMissionViewModel(emptyMap()).onClickMission(lifecycle, unit, mission, "/click/StudyPage/button")

        assertEquals(WebAppActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Reading nextStartedActivity consumes each recorded start, so a second null proves that
        // the click opened only one screen.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
