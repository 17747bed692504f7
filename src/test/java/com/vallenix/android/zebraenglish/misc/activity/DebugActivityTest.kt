/*
 * Opens the settings screen to its debug entry, follows it to the developer screen, and checks
 * that the quiz switch there turns the quiz flag on while the china-code flag stays off. The test
 * method points the app at the local API server and swaps the device config for a test-mode one.
 * It always puts the saved config back in a finally block, then hands over to
 * openDebugScreenFromSettings. That helper finds the Compose view root and searches its semantics
 * tree with find and texts for the clickable node showing the debug title. It invokes that node's
 * click and builds the activity the click started.
 */
package com.vallenix.android.zebraenglish.misc.activity

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.alibaba.android.arouter.launcher.ARouter
import com.vallenix.android.zebraenglish.aioral.home.setting.activity.SettingActivity
import com.vallenix.android.zebraenglish.aioral.home.setting.activity.SettingEntry
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.common.util.UniConfig
import com.zebra.localserver.LocalApiServer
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
 * Outside the online environment the settings offer the debug entry, which opens the
 * developer screen; a debug switch turned on there turns its feature on, the others stay off.
 */
@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {
    @Test
    fun settingsDebugEntryOpensTheSwitchesAndTheQuizSwitchTurnsTheQuizOn() {
        val app = RuntimeEnvironment.getApplication()
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        // A test build of the app (this build's config is an online one's), for this test only.
        val online = DeviceUtils.getInstance().config
        // The test-mode config must be in place before any settings screen is built, because the
        // debug entry is offered only outside the online environment. Restoring it in finally runs
        // even when an assertion throws, so later tests in the same process get the original
        // config.
        DeviceUtils.getInstance().config = UniConfig(UniConfig.PackageMode.TEST, "", "", "", "", "", 1)
        try {
            openDebugScreenFromSettings()
        } finally {
            DeviceUtils.getInstance().config = online
        }
    }

    private fun openDebugScreenFromSettings() {
        val app = RuntimeEnvironment.getApplication()
        // Navigation only records a start on the application's shadow, so the settings activity is
        // then built by hand from that recorded intent.
        ARouter.getInstance().build("/homeSupport/SettingActivity").navigation(app)
        val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Idling the main looper lets the first composition finish, so the semantics tree already
        // holds the entries when it is searched.
        shadowOf(Looper.getMainLooper()).idle()
        val root = composeRoot(settings.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        // A node matches when it has a click action and its own text or any descendant's text
        // contains the debug title. The label usually sits in a child node, so texts has to
        // recurse.
        find(root) { SemanticsActions.OnClick in it.config && SettingEntry.DEBUG.title in texts(it) }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The click only records a start on the settings shadow; comparing the component's class
        // name confirms it targets DebugActivity.
        val opened = shadowOf(settings).nextStartedActivity
        assertEquals(DebugActivity::class.java.name, opened.component!!.className)

        val screen = Robolectric.buildActivity(DebugActivity::class.java, opened).setup().get()
        // The switches are CheckBoxes placed directly inside the first child of the content frame,
        // so they are picked out by tag rather than by id.
        val list = screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as LinearLayout
        // Checked before the click, so the later assertTrue shows that the click made the change.
        assertFalse(DebugActivity.isQuizEnabled())

        (0 until list.childCount).mapNotNull { list.getChildAt(it) as? CheckBox }
            .first { it.tag == "debug.quiz.enabled" }.performClick()

        assertTrue(DebugActivity.isQuizEnabled())
        assertFalse(DebugActivity.isChinaCodeEnabled())
    }

    /**
     * Walks the views depth-first and returns the first one that is a ViewRootForTest, or null
     * when no view in the tree is one.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /**
     * Searches pre-order and depth-first, so a matching parent wins over its children and the
     * first matching branch wins over later ones.
     */
    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (test(node)) node else node.children.firstNotNullOfOrNull { find(it, test) }

    /**
     * Gathers the node's own Text entries, then every descendant's in pre-order; a node without
     * Text adds nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
