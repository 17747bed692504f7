package com.vallenix.android.zebraenglish.aioral.home.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J1: the home route opens the home screen with its tab bar; back pressed twice moves the app to the background. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @Test
    fun homeRouteShowsTheTabsAndTwoBackPressesLeave() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/home/homeActivity").navigation(app)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, started.component!!.className)

        val activity = Robolectric.buildActivity(HomeActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(shown.toString(), shown.containsAll(listOf("Home", "Study", "Me")))

        activity.onBackPressed()
        assertFalse(shadowOf(activity).isTaskMovedToBack)
        activity.onBackPressed()
        assertTrue(shadowOf(activity).isTaskMovedToBack)
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
