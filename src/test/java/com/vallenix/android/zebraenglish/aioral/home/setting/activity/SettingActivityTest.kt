/*
 * Routes to /homeSupport/SettingActivity with a saved user and builds the activity from the
 * started intent. It checks the Compose list's entry titles, then clicks "Log out" and confirms
 * the alert dialog. The user stays logged in until the dialog's positive button is clicked. After
 * that the test polls until the account reports logged out.
 */
package com.vallenix.android.zebraenglish.aioral.home.setting.activity

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.alibaba.android.arouter.launcher.ARouter
import com.vallenix.android.zebraenglish.dialog.AIOralAlertDialog
import com.zebra.android.common.model.User
import com.zebra.localserver.LocalApiServer
import com.zebra.service.account.AccountServiceApi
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
import unnamed.UserManager

/** The settings route opens Settings, which lists its entries; logging out asks through the alert dialog first. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @Test
    fun settingsListEntriesAndLogoutAsksFirst() {
        val app = RuntimeEnvironment.getApplication()
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        // A saved user, so the logout flow starts from a logged-in state.
        UserManager.getInstance().saveUser(User(id = 1001))

        // Navigation only records the intent here. The activity is built from that intent next.
        ARouter.getInstance().build("/homeSupport/SettingActivity").navigation(app)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(SettingActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val root = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        val shown = texts(root)
        // Each entry's title must appear somewhere in the screen's texts.
        for (entry in listOf(SettingEntry.UPLOAD_LOG, SettingEntry.CLEAR_CACHE, SettingEntry.ABOUT, SettingEntry.DELETE_ACCOUNT)) {
            assertTrue(shown.toString(), entry.title in shown)
        }

        // The outermost clickable node whose subtree holds "Log out".
        val logout = find(root) { SemanticsActions.OnClick in it.config && "Log out" in texts(it) }!!
        logout.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AIOralAlertDialog>().single()
        // The dialog's description must be the logout string resource, and the click alone must
        // not have logged out.
        assertEquals(activity.getString(unnamed.StringResourceIds.setting_logout_dialog_desc), dialog.binding.ytkfdialogDesc.text.toString())
        assertTrue(AccountServiceApi.userLogic.isLoggedIn())

        dialog.binding.btnPositive.performClick()
        // At most 100 passes of 50 ms looper time and 20 ms sleep. Once logged out, return@repeat
        // skips the rest of each remaining pass.
        repeat(100) {
            if (!AccountServiceApi.userLogic.isLoggedIn()) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertFalse(AccountServiceApi.userLogic.isLoggedIn())
    }

    /**
     * Searches depth-first and returns the first ViewRootForTest under the view, or null.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /**
     * Pre-order search that returns null when no node matches.
     */
    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (test(node)) node else node.children.firstNotNullOfOrNull { find(it, test) }

    /**
     * A pre-order list of a node's texts: its own first, then each child's.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
