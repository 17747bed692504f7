/*
 * Routes to the About screen through ARouter, checks that the route launched AboutActivity, then
 * builds that activity from the recorded intent under Robolectric. The test reads the screen's
 * Compose semantics tree to find the version name and clicks it. The private helpers walk the tree
 * depth-first: composeRoot finds the Compose host view, texts gathers every text in a subtree, and
 * find returns the first node that a predicate accepts. The main looper is idled after setup and
 * after each click, because Compose work posted to it only runs when the looper is idled.
 */
package com.vallenix.android.zebraenglish.aioral.home.activity

import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The about route opens the About screen, which shows the app's version name; quick taps on it copy the app's info. */
@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    @Test
    fun aboutRouteShowsTheAppVersion() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/homeSupport/AboutActivity").navigation(app)
        // nextStartedActivity takes the intent that navigation recorded, and that same intent is
        // passed to buildActivity, so any extras the route added reach the activity.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, started.component!!.className)

        val activity = Robolectric.buildActivity(AboutActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName!!
        assertTrue(texts(root).toString(), version in texts(root))

        // Five quick taps on the version show the app's info.
        val versionNode = find(root) { version in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }!!
        // Clicks go through the semantic OnClick action rather than touch events, and the looper
        // is idled between them so each click is handled before the next one.
        repeat(5) { versionNode.config[SemanticsActions.OnClick].action!!.invoke(); shadowOf(Looper.getMainLooper()).idle() }
        // On a null chain, toString() yields the string "null", so a missing clip fails the next
        // assertion with that message instead of throwing.
        val info = app.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text.toString()
        assertTrue(info, info.startsWith("VERSION_CODE:"))
    }

    /**
     * Returns the first Compose host in depth-first order, or null if there is none, which is why
     * the caller uses !!.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (test(node)) node else node.children.firstNotNullOfOrNull { find(it, test) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
