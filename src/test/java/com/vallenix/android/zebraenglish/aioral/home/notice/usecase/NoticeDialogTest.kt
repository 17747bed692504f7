/*
 * Caches the notice fetched from the local server for the current user, has the launcher show it
 * over a home activity, then taps the word "details" in the dialog's Compose text and expects
 * SettingActivity to start. The steps run in a fixed order. The lifecycle callbacks are registered
 * and the dialog helper is cleared first. The cache is written before the home exists, and the
 * launcher's execute runs after it. The tap is a real down and up pair sent to the dialog's window
 * at a point read from the text's layout, so a change to the wording or layout moves where it
 * lands.
 */
package com.vallenix.android.zebraenglish.aioral.home.notice.usecase

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import com.vallenix.android.zebraenglish.activity.portal.HomePageTab
import com.vallenix.android.zebraenglish.aioral.home.notice.api.NoticeDialogApi
import com.vallenix.android.zebraenglish.aioral.home.notice.dialog.ServiceImproveNoticeDialog
import com.vallenix.android.zebraenglish.aioral.home.setting.activity.SettingActivity
import com.zebra.android.common.base.YtkActivity
import com.zebra.localserver.LocalApiServer
import com.zebra.pedia.home.service.internal.HomeDialogHelper
import com.zebra.service.account.AccountServiceApi
import com.zebra.service.privacy.PrivacyServiceApi
import java.time.Duration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.ActivityStack
import unnamed.HomePageTabProvider
import unnamed.NoticeDialogLauncher
import unnamed.UserPreferences

/**
 * The service-improvement notice fetched from the server is cached for the user, and the home's
 * notice check then shows it over the home; its link opens the page it names.
 */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class NoticeDialogTest {

    /**
     * Reports the LESSON tab through HomePageTabProvider. The notice dialog is expected in this
     * activity's fragment manager.
     */
    class Home : YtkActivity(), HomePageTabProvider {
        override fun getHomePageTab2() = HomePageTab.LESSON
    }

    /**
     * Advances the main looper's clock by the given seconds and runs what falls due. With the
     * default 0 it only runs tasks that are already due.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun theFetchedNoticeIsCachedAndShownOverTheHome() {
        // Registered before any activity is built, so the stack sees Home's creation.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityStack.stack())
        // Moves the main looper's clock ten minutes on before the dialog helper is cleared.
        idle(600)
        HomeDialogHelper.clear()
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        val notice = NoticeDialogLauncher()

        runBlocking {
            // FlowCollector {} discards whatever fetchAndCache emits. Only the cache it writes is
            // checked next.
            notice.fetchAndCache(NoticeDialogApi.service.getNoticeDialog(AccountServiceApi.userLogic.userId), FlowCollector {})
        }
        // The raw cached string under this key must hold the notice's text. The !! fails the test
        // if nothing was cached.
        assertTrue(UserPreferences.getValue("NoticeDialogStore.cached_data")!!.contains("Our service is improving"))

        val home = Robolectric.buildActivity(Home::class.java).setup().get()
        // Runs after the home is set up, so a home exists for the dialog to be shown over.
        notice.execute()
        idle()
        // Looked up by tag. A null here fails the next assertion.
        val dialog = home.supportFragmentManager.findFragmentByTag("ServiceImproveNoticeDialog")
        assertTrue(dialog is ServiceImproveNoticeDialog)

        // A tap on the notice's link ("details") opens the page it names.
        PrivacyServiceApi.agreeUserGuardianAndPrivacyForAutoTask()
        // The dialog must be showing for its window and decor view to exist.
        val window = (dialog as ServiceImproveNoticeDialog).dialog!!.window!!.decorView
        // Measured and laid out first, so the semantics and text positions are current.
        val root = composeRoot(window)!!.also { it.measureAndLayoutForTest() }
        val text = find(root.semanticsOwner.unmergedRootSemanticsNode) { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { "details" in it.text }
        }!!
        val layouts = mutableListOf<TextLayoutResult>()
        // The action adds the text's layout to the list, and single() expects exactly one.
        text.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        // The middle of the link's word, "details", as the text's layout places it.
        val layout = layouts.single()
        // indexOf gives the word's first letter, and + 3 picks the fourth of its seven letters,
        // the middle one. The box's center is local to the text node, so the node's window
        // position is added.
        val at = text.positionInWindow + layout.getBoundingBox(layout.layoutInput.text.text.indexOf("details") + 3).center
        val down = SystemClock.uptimeMillis()
        // Down and up share one down time and are 50 ms apart, which the window takes as a tap.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
        idle()
        // nextStartedActivity is the oldest started intent not yet read. It must name
        // SettingActivity.
        assertEquals(SettingActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    /**
     * Searches depth-first and returns the first view that is a ViewRootForTest, or null when none
     * is under the view.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /**
     * Pre-order search: the node itself, then each child's subtree in order. Returns null when
     * nothing matches.
     */
    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (test(node)) node else node.children.firstNotNullOfOrNull { find(it, test) }
}
