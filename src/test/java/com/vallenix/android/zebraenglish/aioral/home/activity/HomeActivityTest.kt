package com.vallenix.android.zebraenglish.aioral.home.activity

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.vallenix.android.zebraenglish.LaunchHelper
import com.vallenix.android.zebraenglish.account.practice.PracticeTabConfigManager
import com.vallenix.android.zebraenglish.startup.startAndAgreeToPrivacy
import com.zebra.android.common.model.User
import com.zebra.service.privacy.PrivacyServiceApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.zebra.localserver.LocalApiServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CacheStore
import unnamed.StabilityFlags
import unnamed.UserManager
import java.time.Duration

/** The start, once the privacy agreement is given, opens the home screen with its tab bar; back pressed twice moves the app to the background. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /**
     * The stores keep the agreement in the test's application: the next test starts un-agreed. The
     * tab bar's last change is run (a compose dispatch dropped with the looper's reset stops later
     * tests' compose screens), and the server forgets the visibility a test set.
     */
    @After
    fun forgetStores() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        CacheStore.stores.clear()
        LocalApiServer.start().state.remove("practiceTabVisible")
    }

    @Test
    fun startOpensHomeWithItsTabsAndTwoBackPressesLeave() {
        CacheStore.stores.clear()
        StabilityFlags.enabled = false
        LaunchHelper.lazyModuleInitialized = false
        // The home's tabs ask the API server: here the local one.
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        val launch = startAndAgreeToPrivacy()

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, started.component!!.className)
        assertTrue(launch.isFinishing)

        val activity = Robolectric.buildActivity(HomeActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = composeRoots(activity.window.decorView).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
        assertTrue(shown.toString(), shown.containsAll(listOf("Home", "Study", "Me")))

        activity.onBackPressed()
        assertFalse(shadowOf(activity).isTaskMovedToBack)
        activity.onBackPressed()
        assertTrue(shadowOf(activity).isTaskMovedToBack)
    }

    /** Once a login has asked the server, the home shows its practice tab if the server says so, else hides it. */
    @Test
    fun practiceTabShowsAsTheServerSays() {
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start().apply { pointAppAtServer() }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        PrivacyServiceApi.agreeUserGuardianAndPrivacyForAutoTask()
        UserManager.getInstance().saveUser(User(id = 1001))
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        for (visible in listOf(true, false)) {
            server.state["practiceTabVisible"] = visible
            // As a login's success asks (VerifyLoginCallback).
            runBlocking { PracticeTabConfigManager.session.refresh() }
            shadowOf(Looper.getMainLooper()).idle()
            val tabs = composeRoots(activity.window.decorView).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
            assertEquals(tabs.toString(), visible, "Practice" in tabs)
        }
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = (view as? ViewRootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } }.orEmpty()

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
