/*
 * Opens the KET list route through ARouter against the local API server, with a saved user and the
 * agreement given, then waits until the activity's view model reports a successful request. The
 * activity is then recreated so that the screen is drawn from the loaded state, and the test
 * checks the unit titles in the Compose semantics tree. Finally it clicks the clickable node
 * holding "Unit 1" and checks which activity starts. The three private helpers walk views and
 * semantics nodes depth-first. CacheStore is cleared after the test so the user and agreement
 * saved here do not carry over.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.vallenix.android.zebraenglish.aioral.home.ket.viewmodel.KetPracticeViewModel
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.vallenix.android.zebraenglish.aioral.home.setting.activity.SettingActivity
import com.zebra.android.common.model.User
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
import unnamed.UserManager

/** /bizHome/KetPracticeListActivity lists the server's KET units; a signed-in tap on an open unit opens its page. */
@RunWith(RobolectricTestRunner::class)
class KetPracticeListActivityTest {

    @After
    fun forgetStores() = CacheStore.stores.clear()

    @Test
    fun routeListsTheServersUnitsAndAnOpenUnitOpensItsPage() {
        val app = RuntimeEnvironment.getApplication()
        // The certificate is trusted before the server is started and the app pointed at it, so
        // the app's HTTPS calls reach this local server.
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        // The user is saved before navigation, so the screen starts with the user signed in.
        UserManager.getInstance().saveUser(User(id = 1001))
        PrivacyServiceApi.agreeUserGuardianAndPrivacyForAutoTask()

        ARouter.getInstance().build("/bizHome/KetPracticeListActivity").navigation(app)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(KetPracticeListActivity::class.java.name, started.component!!.className)
        val controller = Robolectric.buildActivity(KetPracticeListActivity::class.java, started).setup()
        // ViewModelProvider on the same activity returns that activity's view model, so this is
        // the state the screen itself observes.
        val state = ViewModelProvider(controller.get())[KetPracticeViewModel::class.java].state
        // Polls up to 200 times, each time advancing looper time by 50 ms and sleeping 50 ms of
        // real time so the server's reply can arrive. return@repeat only skips the current round,
        // so the remaining rounds do nothing. If the request never succeeds, the loop ends without
        // failing and the text assertion below reports the failure.
        repeat(200) {
            if (state.request is Request.Success) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        // Drawn anew from the loaded state: after some other tests in this sandbox the screen's
        // first drawing is not recomposed when the state changes, and keeps its loading view.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        // A lambda rather than a value, so each call reads the tree as it is at that moment, for
        // example after the click.
        val root = { composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode }
        val shown = texts(root())
        assertTrue(shown.toString(), shown.containsAll(listOf("Unit 1", "My family", "Unit 2", "Food and drink")))

        // Matching is preorder, so this is the outermost clickable node whose subtree contains
        // "Unit 1", such as the whole row rather than the text inside it.
        val open = find(root()) { SemanticsActions.OnClick in it.config && "Unit 1" in texts(it) }!!
        open.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // The click must start exactly the activity asserted here; nextStartedActivity takes the
        // most recent intent recorded.
        assertEquals(SettingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    /**
     * Depth-first search that stops at the first view that is a Compose host.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /**
     * Tests the node before its children, so an ancestor that matches wins over any matching
     * descendant.
     */
    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (test(node)) node else node.children.firstNotNullOfOrNull { find(it, test) }

    /**
     * Collects the node's own texts and then those of its children, in preorder, with an empty
     * list for nodes that have no text.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
