/*
 * Opens MiscActivity through its ARouter route against the local API server, with a saved user and
 * the agreement given, then polls the Compose semantics tree until the server's values appear. It
 * then sets a new profile, pauses and resumes the activity, and checks that both the new name and
 * the earlier value are shown. Next it clicks two entries by their label text and checks the
 * intents they start: one for SettingActivity and one for the web page activity carrying a URL on
 * the local server. A real HTTP request then confirms that the server serves that URL. The helpers
 * walk views and semantics nodes depth-first.
 */
package com.vallenix.android.zebraenglish.aioral.home.misc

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
import com.vallenix.android.aioral.hd.activity.MiscActivity
import com.vallenix.android.zebraenglish.account.data.Profile
import com.vallenix.android.zebraenglish.aioral.home.setting.activity.SettingActivity
import com.vallenix.android.zebraenglish.web.GeneralShareWebAppActivity
import com.zebra.android.common.model.User
import com.zebra.localserver.LocalApiServer
import com.zebra.service.privacy.PrivacyServiceApi
import java.net.HttpURLConnection
import java.net.URL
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

/**
 * The "me" tab (here on its own screen, /bizHomeHD/MiscActivity) shows the signed-in child's
 * learning data and oral ability from the server, and stays signed in when the profile changes;
 * its settings entry (native://settings) opens Settings.
 */
@RunWith(RobolectricTestRunner::class)
class HomeMiscFragmentTest {

    /** The stores keep the agreement and the user in the test's application: the next test starts un-agreed. */
    @After
    fun forgetStores() = CacheStore.stores.clear()

    @Test
    fun meTabShowsTheServersDataAndOpensSettings() {
        val app = RuntimeEnvironment.getApplication()
        // The certificate is trusted before the app is pointed at the server, so the HTTPS calls,
        // including the one at the end of the test, go to this server.
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        UserManager.getInstance().saveUser(User(id = 1001))
        PrivacyServiceApi.agreeUserGuardianAndPrivacyForAutoTask()

        ARouter.getInstance().build("/bizHomeHD/MiscActivity").navigation(app)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MiscActivity::class.java.name, started.component!!.className)
        val controller = Robolectric.buildActivity(MiscActivity::class.java, started).setup()
        val activity = controller.get()
        val root = { composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode }
        // Polls up to 200 rounds of 50 ms looper time plus 50 ms sleep until "86" is shown.
        // return@repeat only skips the current round, and a timeout falls through to the assertion
        // below.
        repeat(200) {
            if ("86" in texts(root())) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        val shown = texts(root())
        // Both expected values must be on screen at once, and the message lists every text found
        // if they are not.
        assertTrue(shown.toString(), "86" in shown && "340" in shown)

        // The child renamed (a new profile): back on the tab it is still signed in, under the new name.
        UserManager.getInstance().setProfile(Profile().apply { userId = 1001; name = "Mia" })
        // pause().resume() replays the lifecycle calls that a return to the tab would bring, and
        // the idle that follows runs the resulting recomposition.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val renamed = texts(root())
        // "86" is checked again so that the rename is seen to keep the loaded data and not clear
        // the screen.
        assertTrue(renamed.toString(), "Mia" in renamed && "86" in renamed)

        // Finds the outermost clickable node whose subtree contains the label text, which is
        // matched exactly as written.
        val settings = find(root()) { SemanticsActions.OnClick in it.config && "设置" in texts(it) }!!
        settings.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SettingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // The licences entry opens its page, one the server has, in the app's web page.
        find(root()) { SemanticsActions.OnClick in it.config && "资质证照" in texts(it) }!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // The most recently recorded intent is taken, which is the one the licences entry's click
        // started.
        val page = shadowOf(app).nextStartedActivity
        assertEquals(GeneralShareWebAppActivity::class.java.name, page.component!!.className)
        // The expected URL is built from the local server's host and the page path.
        val url = "https://${LocalApiServer.start().host()}/h5/license.html"
        // The key under which the URL is stored is not fixed here, so the test checks that any
        // extra's value equals the URL.
        assertTrue(page.extras.toString(), page.extras!!.keySet().any { page.extras!!.get(it) == url })
        // A real GET request against the local server must return 200 for the URL the page was
        // given.
        assertEquals(200, (URL(url).openConnection() as HttpURLConnection).responseCode)
    }

    /**
     * Depth-first search that stops at the first Compose host found under the decor view.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /**
     * Checks the node before its children, so the outermost matching node is returned, or null if
     * none matches.
     */
    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (test(node)) node else node.children.firstNotNullOfOrNull { find(it, test) }

    /**
     * Collects texts in preorder, with an empty list for nodes that have no Text property.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
