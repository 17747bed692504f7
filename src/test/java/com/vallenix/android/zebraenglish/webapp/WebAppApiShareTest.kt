package com.vallenix.android.zebraenglish.webapp

import android.content.Intent
import android.os.Looper
import com.vallenix.android.ytkjsbridge.ytkjsBridge
import com.vallenix.android.zebramath.web.SystemWebView
import com.zebra.android.common.base.YtkActivity
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ConfigRequest
import unnamed.LogManager
import unnamed.WebAppStackOwner
import org.robolectric.RuntimeEnvironment

/**
 * A web app page's "shareBySystem" command, through the JavaScript bridge, hands its text to
 * the system share sheet from the page's screen and answers the page once the sheet is up.
 */
@RunWith(RobolectricTestRunner::class)
class WebAppApiShareTest {

    @Test
    fun pageTextGoesToTheSystemShareSheet() {
        val screen = Robolectric.buildActivity(YtkActivity::class.java).setup().get()
        val page = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigRequest::class.java)) { _, method, _ ->
            when (method.name) {
                "getHostYtkActivity" -> screen
                "getSessionId" -> "session-1"
                else -> null
            }
        } as ConfigRequest
        val view = SystemWebView(screen)
        view.initJsBridge()
        view.addJavascriptObject(WebAppApi(page), "")

        view.ytkjsBridge.nativeObject.call("shareBySystem", "[{\"title\":\"Share\",\"text\":\"Come and read\"}]", "cb1")
        shadowOf(Looper.getMainLooper()).idle()

        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Come and read", send.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(shadowOf(view).lastEvaluatedJavascript.contains("onReturn(\"cb1\""))
    }

    class StackScreen : YtkActivity(), WebAppStackOwner {
        override val webAppStack by lazy { WebAppStack(this) }
    }

    /**
     * "doShare" on a page of a screen's web app stack hands the page's link to WeChat and answers
     * the page when the user is back on it; an image whose file is gone is answered at once with the
     * error, and coming back then answers nothing more.
     */
    @Test
    fun doShareAnswersWhenTheUserComesBackOrWithItsError() {
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUserAgent() = "test"
        }
        val controller = Robolectric.buildActivity(StackScreen::class.java).setup().visible()
        val page = controller.get().webAppStack.loadWebApp("https://h5.example/mall/index.html", false, "Mall")!!
        shadowOf(Looper.getMainLooper()).idle()
        val web = page.webView()
        val calls = { shadowOf(web).lastEvaluatedJavascript ?: "" }

        web.ytkjsBridge.nativeObject.call("doShare", "[{\"type\":\"link\",\"jumpUrl\":\"https://h5.example/a\"},\"WeChatSession\"]", "cb1")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!calls().contains("onReturn(\"cb1\""))
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(calls().contains("onReturn(\"cb1\""))

        web.ytkjsBridge.nativeObject.call("doShare", "[{\"type\":\"fileId\",\"imageUrl\":\"L25vL3N1Y2gvZmlsZQ\"},\"WeChatTimeline\"]", "cb2")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(calls().contains("onReturn(\"cb2\",{\"error\":\"doShare decode bitmap failed\"}"))
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(calls().contains("onReturn(\"cb2\",{\"error\""))
    }
}
