package com.vallenix.android.zebraenglish.webapp

import android.os.Looper
import com.vallenix.android.ytkjsbridge.ytkjsBridge
import com.vallenix.android.zebramath.web.SystemWebView
import com.zebra.android.common.base.YtkActivity
import com.zebra.localserver.LocalApiServer
import java.lang.reflect.Proxy
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import unnamed.ConfigRequest
import unnamed.LogManager

/**
 * A web app page's "request" command, through the JavaScript bridge, sends the page's HTTP
 * request to the app's API host (here the local server) and answers the page with the parsed body;
 * a method the proxy does not know is answered with an error.
 */
@RunWith(RobolectricTestRunner::class)
class WebAppApiRequestTest {

    @Test
    fun pageRequestReachesTheApiHost() {
        LocalApiServer.trustServerCertificate()
        // As the start (InitYtkStartUp) hands the app to the common code.
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUserAgent() = "test"
        }
        LocalApiServer.start().pointAppAtServer()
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

        val request = "{\"method\":\"GET\",\"url\":\"conan-web-app/android/web-app/pre-load?deviceRam=4096\"}"
        view.ytkjsBridge.nativeObject.call("request", "[$request]", "cb1")
        val data = reply(view, "cb1").getJSONObject("data")
        assertEquals(1, data.getJSONObject("data").getJSONObject("preload").getJSONArray("tab_sale").length())

        view.ytkjsBridge.nativeObject.call("request", "[{\"method\":\"DELETE\",\"url\":\"a\"}]", "cb2")
        assertEquals(true, reply(view, "cb2").getJSONObject("data").getString("error").contains("Unsupported method"))
    }

    /** The page's reply to the call [id], once the app has evaluated it in the page. */
    private fun reply(view: SystemWebView, id: String): JSONObject {
        val prefix = "onReturn(\"$id\","
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val script = shadowOf(view).lastEvaluatedJavascript ?: ""
            if (script.contains(prefix)) return JSONObject(script.substringAfter(prefix).removeSuffix(")"))
            Thread.sleep(25)
        }
        error("no reply to $id")
    }
}
