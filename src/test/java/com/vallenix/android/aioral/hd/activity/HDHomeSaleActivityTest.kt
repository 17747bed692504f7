/*
 * Checks that routing the lesson-sale path starts HDHomeSaleActivity, that the activity hosts one
 * fragment which is a HomeSaleFragment, and that its Compose screen comes to show three texts from
 * the local server's data. Before navigating, the test starts the local API server and points the
 * app at it, grants network-state permission and records privacy consent so the screen can fetch.
 * It then builds the recorded intent into a live activity and reads the semantics tree while
 * stepping the main looper.
 */
package com.vallenix.android.aioral.hd.activity

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.alibaba.android.arouter.launcher.ARouter
import com.vallenix.android.zebraenglish.aioral.home.sale.HomeSaleFragment
import com.zebra.localserver.LocalApiServer
import com.zebra.service.privacy.PrivacyServiceApi
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CacheStore

/** /bizHomeHD/LessonSaleActivity opens the lesson tab on its own screen, with the server's modules. */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class HDHomeSaleActivityTest {

    /**
     * The cache stores are shared by every test in the process; emptying them after each test
     * keeps a later test from showing data this one cached.
     */
    @After
    fun forgetStores() = CacheStore.stores.clear()

    @Test
    fun lessonSaleRouteShowsTheLessonTab() {
        val app = RuntimeEnvironment.getApplication()
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        PrivacyServiceApi.agreeUserGuardianAndPrivacyForAutoTask()

        // Robolectric records the started intent instead of launching it; the test reads that
        // intent and builds the activity from it, so the route's extras reach the screen.
        ARouter.getInstance().build("/bizHomeHD/LessonSaleActivity").navigation(app)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(HDHomeSaleActivity::class.java.name, started.component!!.className)
        // setup() takes the activity through create, start and resume, so its fragment is attached
        // before it is counted; single() fails on zero or on more than one fragment.
        val activity = Robolectric.buildActivity(HDHomeSaleActivity::class.java, started).setup().get()
        assertTrue(activity.supportFragmentManager.fragments.single() is HomeSaleFragment)
        // The list composes its items when it is laid out: lay the views out before reading them.
        val shown = {
            composeRoots(activity.window.decorView).onEach { it.measureAndLayoutForTest() }
                .flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
        }
        // return@repeat ends only the current pass, so once the text shows each later pass
        // re-reads the screen and skips the wait; 200 passes give at most 10 s of looper time and
        // 10 s of real sleep.
        repeat(200) {
            if ("Speaking trial" in shown()) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        val texts = shown()
        // The found texts are the failure message, so a miss shows everything the screen held.
        assertTrue(texts.toString(), texts.containsAll(listOf("Free trial", "Trial lessons", "Speaking trial")))
    }

    /**
     * Depth first, stopping at each Compose host, so a host's own child views are not searched; a
     * view that is neither a host nor a group gives an empty list.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = (view as? ViewRootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } }.orEmpty()

    /**
     * A node's Text values come before those of its children, so the list follows the tree's
     * order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
