/*
 * Builds a SystemWebView, initialises its bridge and registers a Calculator under "calc", then
 * plays the page's side by calling the bridge's native object directly. A call with no callback id
 * is answered in its return value; one with an id is answered by an evaluated onReturn script.
 * Events, a native call answered by its id, and a typed interface are checked against the last
 * script the view evaluated.
 */
package com.vallenix.android.zebramath.web

import android.app.Application
import android.webkit.JavascriptInterface
import com.vallenix.android.ytkjsbridge.YTKJsBridge
import com.vallenix.android.ytkjsbridge.addEventListener
import com.vallenix.android.ytkjsbridge.emitEvent
import com.vallenix.android.ytkjsbridge.getJsInterface
import com.vallenix.android.ytkjsbridge.ytkjsBridge
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SystemWebViewBridgeTest {
    class Calculator {
        @JavascriptInterface
        fun add(a: Int, b: Int, onReturn: (Int) -> Unit) = onReturn(a + b)

        @JavascriptInterface
        fun echo(data: JSONObject): String = data.getString("text")
    }

    interface PageApi {
        fun onEventTrigger(name: String, data: String?)
    }

    private fun page(view: SystemWebView): YTKJsBridge.NativeObject = view.ytkjsBridge.nativeObject

    @Test
    fun pageCallsNativeAndNativeCallsPage() {
        val view = SystemWebView(RuntimeEnvironment.getApplication())
        view.initJsBridge()
        view.addJavascriptObject(Calculator(), "calc")
        // A null callback id makes the call synchronous: the result comes back wrapped as {"data":
        // ...}.
        assertEquals("{\"data\":\"hi\"}", page(view).call("calc.echo", "[{\"text\":\"hi\"}]", null))
        page(view).call("calc.add", "[2,3]", "cb1")
        assertEquals("window.ytkJsBridgeJs&&window.ytkJsBridgeJs.onReturn(\"cb1\",{\"data\":5})",
            shadowOf(view).lastEvaluatedJavascript)
        // An unknown method is answered with an error object, not thrown.
        assertTrue(JSONObject(page(view).call("calc.missing", "[]", null)).has("error"))

        var received: JSONArray? = null
        view.addEventListener("jsReady") { received = it as JSONArray? }
        page(view).emit("jsReady", "[1]")
        assertEquals(1, received!!.getInt(0))

        // The event's data is wrapped in an array for dispatchEvent, so an empty object becomes
        // [{}].
        view.emitEvent("show", JSONObject())
        assertEquals("window.ytkJsBridgeJs&&window.ytkJsBridgeJs.dispatchEvent(\"show\",[{}])",
            shadowOf(view).lastEvaluatedJavascript)
        var reply: Any? = null
        view.ytkjsBridge.call("getTitle", callback = { reply = it })
        // The page answers a native call by id, read here as the last number of the invoke script,
        // for example "...,3)" gives 3.
        val id = Regex(",(\\d+)\\)$").find(shadowOf(view).lastEvaluatedJavascript)!!.groupValues[1].toInt()
        page(view).returnValue(id, "{\"data\":\"Title\"}")
        assertEquals("Title", reply)

        view.ytkjsBridge.getJsInterface<PageApi>().onEventTrigger("hidden", null)
        // The interface method goes out as invoke with its own name, its arguments in an array
        // with null kept, and id -1.
        assertTrue(shadowOf(view).lastEvaluatedJavascript.contains("invoke(\"onEventTrigger\",[\"hidden\",null],-1)"))
    }
}
