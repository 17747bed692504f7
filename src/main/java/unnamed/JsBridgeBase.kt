/*
 * Puts a system WebView and an X5 WebView behind one set of calls. Each bridge call looks up the
 * bridge again from the real view's class at the moment of the call. Call initJsBridge first,
 * since it switches JavaScript on before the bridge is fetched; prepareJsBridge installs a logger
 * that drops every message.
 */
package unnamed

import android.view.View
import com.vallenix.android.ytkjsbridge.YTKJsBridge
import com.vallenix.android.ytkjsbridge.ytkjsBridge
import com.vallenix.android.ytkjsbridgex5.x5YtkjsBridge
import org.json.JSONArray

/**
 * A web view, system or X5, behind one face; the JavaScript bridge calls go to the bridge of the
 * real view.
 */
interface JsBridgeBase {
    fun loadUrl(url: String)

    fun getRealView(): View

    fun setYTKJsBridgeDebugMode(isDebug: Boolean)

    fun setVisible(isVisible: Boolean)

    fun onResume()

    fun onPause()

    fun destroy()

    /**
     * Any other view class throws IllegalStateException, so getRealView must return one of these
     * two WebView types.
     */
    fun jsBridge(): YTKJsBridge = when (val view = getRealView()) {
        is android.webkit.WebView -> view.ytkjsBridge
        is com.tencent.smtt.sdk.WebView -> view.x5YtkjsBridge
        else -> throw IllegalStateException("no web view in ${view.javaClass}")
    }

    fun initJsBridge() {
        // Other view classes match no branch and are skipped here, but the jsBridge() call below
        // then throws.
        when (val view = getRealView()) {
            is android.webkit.WebView -> @Suppress("SetJavaScriptEnabled") view.settings.setJavaScriptEnabled(true)
            is com.tencent.smtt.sdk.WebView -> view.settings.setJavaScriptEnabled(true)
        }
        // The result is discarded; the call only fetches the bridge once JavaScript is enabled.
        jsBridge()
    }

    fun prepareJsBridge() {
        jsBridge().setCallback(object : JsBridgeLogger {
            override fun log(log: Any?, msg: String) = Unit
        })
    }

    fun addJavascriptObject(obj: Any, namespace: String) = jsBridge().addJavascriptObject(obj, namespace)

    /**
     * The listener receives the event's JSONArray of arguments, which may be null, typed as Any?.
     */
    fun addEventListener(name: String, listener: (Any?) -> Unit) =
        jsBridge().addEventListener(name) { args: JSONArray? -> listener(args) }

    fun setCallback(logger: JsBridgeLogger) = jsBridge().setCallback(logger)

    fun emitEvent(name: String, vararg args: Any?) = jsBridge().emitEvent(name, *args)
}
