package com.vallenix.android.zebraenglish.web

import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.zebra.android.ui.button.ZButton
import com.zebra.android.ui.loading.ZebraLoadingView
import com.zebra.localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.zebra.android.common.model.User
import unnamed.UserManager
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 1: a web link goes through the app's router to the share-able web page
 * (/webApi/GeneralShareWebAppActivity), which loads it with the user's and device's parameters.
 * Job 2: the page's legacy bridge answers a page's getDeviceInfo through the page's web view.
 * A failed load of the page (its URL with the parameters) shows the reload view, whose button reloads.
 * The bridge's logoutLocal signs the user out (its message was read as "open customer service").
 */
@RunWith(RobolectricTestRunner::class)
class GeneralShareWebAppActivityTest {

    private fun openPage(): GeneralShareWebAppActivity {
        val app = RuntimeEnvironment.getApplication()
        val page = "https://" + LocalApiServer.start().host() + "/h5/index.html?from=test"
        assertTrue(ZebraActivityRouter.routerInstance.dispatch(null, page, emptyMap()))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(GeneralShareWebAppActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(GeneralShareWebAppActivity::class.java, started).setup().get()
    }

    @Test
    fun webLinkOpensThePageWithUserAndDeviceParameters() {
        val screen = openPage()
        val loaded = Uri.parse(shadowOf(screen.webView).lastLoadedUrl)
        assertEquals("/h5/index.html", loaded.path)
        assertEquals("test", loaded.getQueryParameter("from"))
        assertNotNull(loaded.getQueryParameter("_userId"))
        assertNotNull(loaded.getQueryParameter("device-type"))
    }

    @Test
    fun bridgeAnswersDeviceInfoThroughThePage() {
        val screen = openPage()
        val args = Base64.encodeToString("{\"callback\":\"cb\"}".toByteArray(), Base64.NO_WRAP)
        screen.jsBridge.getDeviceInfo(args)
        shadowOf(Looper.getMainLooper()).idle()

        val answer = shadowOf(screen.webView).lastLoadedUrl
        assertTrue(answer, answer.startsWith("javascript:cb('"))
        val json = String(Base64.decode(answer.removePrefix("javascript:cb('").removeSuffix("')"), Base64.DEFAULT))
        assertTrue(json, json.startsWith("[null,{") && json.contains("\"device-type\""))
    }

    @Test
    fun failedLoadShowsTheReloadViewWhoseButtonReloads() {
        val screen = openPage()
        val web = shadowOf(screen.webView)
        web.webViewClient.onReceivedError(screen.webView, -2, "offline", web.lastLoadedUrl)
        web.webViewClient.onPageFinished(screen.webView, web.lastLoadedUrl)

        val reload = find<ZebraLoadingView>(screen.window.decorView)!!
        assertEquals(View.VISIBLE, reload.emptyView.visibility)
        find<ZButton>(reload.emptyView)!!.performClick()
        assertEquals(View.VISIBLE, reload.loadingView.visibility)
        assertEquals(1, web.reloadInvocations)
    }

    @Test
    fun bridgeLogoutLocalSignsTheUserOut() {
        val screen = openPage()
        UserManager.getInstance().saveUser(User(id = 1001))
        assertTrue(UserManager.getInstance().isLoggedIn)
        val args = Base64.encodeToString("{\"arguments\":[{\"source\":\"settings\"}]}".toByteArray(), Base64.NO_WRAP)
        screen.jsBridge.logoutLocal(args)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(UserManager.getInstance().isLoggedIn)
    }

    private inline fun <reified T : View> find(view: View): T? = find(view, T::class.java)

    private fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }
}
