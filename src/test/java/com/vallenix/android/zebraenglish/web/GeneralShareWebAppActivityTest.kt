package com.vallenix.android.zebraenglish.web

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import com.vallenix.android.zebraenglish.dialog.VerifyParentDialogSpeaking
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.zebra.android.ui.button.ZButton
import com.zebra.android.ui.loading.ZebraLoadingView
import com.sun.net.httpserver.HttpServer
import com.zebra.localserver.LocalApiServer
import com.zebra.service.privacy.PrivacyServiceApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.zebra.android.common.model.User
import unnamed.BaseWebActivityComponent
import unnamed.HttpDnsCache
import unnamed.UserManager
import unnamed.ZebraWebViewClient
import unnamed.ZebraId
import org.junit.runner.RunWith
import java.net.InetAddress
import java.net.InetSocketAddress
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A web link goes through the app's router to the share-able web page
 * (/webApi/GeneralShareWebAppActivity), which loads it with the user's and device's parameters.
 * The page's legacy bridge answers a page's getDeviceInfo through the page's web view.
 * A failed load of the page (its URL with the parameters) shows the reload view, whose button reloads.
 * The bridge's logoutLocal signs the user out (its message was read as "open customer service").
 * The bridge's openLandscapeWebView opens the page landscape on its background colour (the h5 route dropped both).
 * The bridge's setNavbarStyle, previewImage and camera, and the parent check of a page that closed.
 * On a phone the bar is a strip with the back button at its left and the page fills the rest.
 * The page's web client opens an intent: link as a browsable view and hands a redirect loop back to the web view.
 */
@RunWith(RobolectricTestRunner::class)
class GeneralShareWebAppActivityTest {

    private fun openPage(): GeneralShareWebAppActivity = openPageController().get()

    private fun openPageController(): ActivityController<GeneralShareWebAppActivity> {
        val app = RuntimeEnvironment.getApplication()
        LocalApiServer.trustServerCertificate() // before the page's first call to the server (logoutLocal's), which fixes the process's trust
        val page = "https://" + LocalApiServer.start().host() + "/h5/index.html?from=test"
        assertTrue(ZebraActivityRouter.routerInstance.dispatch(null, page, emptyMap()))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(GeneralShareWebAppActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(GeneralShareWebAppActivity::class.java, started).setup()
    }

    private fun args(json: String) = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)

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

    @Test
    fun bridgeOpenLandscapeWebViewOpensThePageLandscapeOnItsColour() {
        val screen = openPage()
        PrivacyServiceApi.agreeUserGuardianAndPrivacyForAutoTask()
        val json = "{\"arguments\":[{\"url\":\"https://h5.example/land.html\",\"title\":\"Land\",\"backgroundColor\":\"#112233\"}]}"
        screen.jsBridge.openLandscapeWebView(Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP))
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("https://h5.example/land.html", started.getStringExtra("url"))
        val landscape = Robolectric.buildActivity(GeneralShareWebAppActivity::class.java, started).setup().get()
        assertEquals(0, landscape.requestedOrientation)
        val colour = landscape.findViewById<View>(ZebraId.web_view_container).background as ColorDrawable
        assertEquals(Color.parseColor("#112233"), colour.color)
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp-normal-port-mdpi")
    fun onAPhoneThePageFillsTheWindowBelowTheBarStrip() {
        val screen = openPage()
        val bar = screen.titleBar
        val container = screen.findViewById<View>(ZebraId.web_view_container)
        assertEquals(bar.bottom, container.top)
        assertTrue("bar ${bar.height}, page ${container.height}", container.height > 4 * bar.height)
        assertEquals(0, bar.leftView.left)
    }

    /**
     * The page's setNavbarStyle recolours the bar, its title and its back arrow; a page whose left button
     * is a text (no arrow) gets its bar recoloured too (the arrow's tint threw there).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun bridgeSetNavbarStyleRecoloursTheBarAndItsBackArrow() {
        val screen = openPage()
        val bar = screen.titleBar
        screen.jsBridge.setNavbarStyle(args("{\"arguments\":[{\"bgColor\":\"#112233\",\"fontColor\":\"#445566\"}]}"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Color.parseColor("#112233"), (bar.background as ColorDrawable).color)
        assertEquals(Color.parseColor("#445566"), (bar.titleView as TextView).currentTextColor)
        val arrow = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888)
        bar.leftView.background.apply { setBounds(0, 0, 24, 24) }.draw(Canvas(arrow))
        assertEquals(Color.parseColor("#445566"), arrow.getPixel(12, 12))

        screen.jsBridge.setLeftButton(args("{\"arguments\":[{\"hidden\":false,\"text\":\"Close\"}]}"))
        screen.jsBridge.setNavbarStyle(args("{\"arguments\":[{\"bgColor\":\"#223344\",\"fontColor\":\"#556677\"}]}"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Color.parseColor("#223344"), (bar.background as ColorDrawable).color)
    }

    /** The page's previewImage with two images opens the preview on the one it names. */
    @Test
    fun bridgePreviewImageOpensTheNamedImage() {
        val screen = openPage()
        val json = "{\"arguments\":[{\"urls\":[\"https://h5.example/a.png\",\"https://h5.example/b.png\"],\"current\":\"https://h5.example/b.png\"}]}"
        screen.jsBridge.previewImage(args(json))
        shadowOf(Looper.getMainLooper()).idle()

        val preview = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, preview.action)
        assertEquals("https://h5.example/b.png", preview.dataString)
    }

    /** The page's camera command hands the camera a content: URI that it may write the photo to (a file: URI threw on Android 7+). */
    @Test
    fun bridgeCameraHandsTheCameraAWritableContentUri() {
        val screen = openPage()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        screen.jsBridge.camera(args("{\"arguments\":[{}]}"))
        shadowOf(Looper.getMainLooper()).idle()

        val camera = shadowOf(screen).nextStartedActivityForResult.intent
        // FileProvider keeps the folders it read for the JVM, and each test's app has new ones: forget them.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        assertEquals("content", camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.scheme)
        assertTrue(camera.flags and Intent.FLAG_GRANT_WRITE_URI_PERMISSION != 0)
    }

    /** A page closed while its parent check shows: the check's answer after that goes nowhere (it threw on the closed page). */
    @Test
    fun parentCheckAnsweredAfterThePageClosedDoesNothing() {
        val controller = openPageController()
        val screen = controller.get()
        screen.jsBridge.showParentSupervisionAlert(args("{\"arguments\":[{\"trigger\":\"onParent\"}]}"))
        shadowOf(Looper.getMainLooper()).idle()
        val check = screen.supportFragmentManager.fragments.filterIsInstance<VerifyParentDialogSpeaking>().single()

        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        check.callback!!.onResult(true)
    }

    /** A page's intent: link opens the app it names as a browsable view. */
    @Test
    fun intentLinkOpensItsAppAsABrowsableView() {
        val screen = openPage()
        val link = "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end"
        assertTrue(shadowOf(screen.webView).webViewClient.shouldOverrideUrlLoading(screen.webView, link))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.example.scanner", started.`package`)
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE))
    }

    /**
     * A page resource whose server redirects to itself until the request carries the cookie it set: the
     * client, which carries no cookie from a redirect, hands it back to the web view after a few hops.
     */
    @Test
    fun resourceRedirectingForItsCookieIsHandedBackToTheWebView() {
        val client = ZebraWebViewClient(BaseWebActivityComponent(openPage())) // the page's client with HTTP DNS on
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/h5/check") { exchange ->
            if (exchange.requestHeaders.getFirst("Cookie")?.contains("seen=1") != true) {
                exchange.responseHeaders.add("Set-Cookie", "seen=1")
                exchange.responseHeaders.add("Location", "http://localhost:${server.address.port}/h5/check")
            }
            exchange.sendResponseHeaders(if (exchange.responseHeaders.containsKey("Location")) 302 else 204, -1)
            exchange.close()
        }
        server.start()
        HttpDnsCache.getInstance().cache["localhost"] = listOf(HttpDnsCache.CacheEntry("127.0.0.1", System.currentTimeMillis(), 60_000))
        try {
            assertNull(client.openResolvedConnection("http://localhost:${server.address.port}/h5/check", emptyMap(), 0))
        } finally {
            HttpDnsCache.getInstance().cache.remove("localhost")
            server.stop(0)
        }
    }

    private inline fun <reified T : View> find(view: View): T? = find(view, T::class.java)

    private fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }
}
