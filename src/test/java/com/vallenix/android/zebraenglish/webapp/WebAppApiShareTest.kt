package com.vallenix.android.zebraenglish.webapp

import android.app.Application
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
import org.robolectric.annotation.Config
import unnamed.ConfigRequest

/**
 * Job 6: a web app page's "shareBySystem" command, through the JavaScript bridge, hands its text to
 * the system share sheet from the page's screen and answers the page once the sheet is up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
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
}
