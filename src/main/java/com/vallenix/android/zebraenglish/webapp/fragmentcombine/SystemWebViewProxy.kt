package com.vallenix.android.zebraenglish.webapp.fragmentcombine

import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONObject
import unnamed.ActivityListener
import unnamed.WebViewDownloadListener
import unnamed.CombineWebViewClient
import unnamed.JsBridgeBase
import unnamed.JsBridgeLogger
import unnamed.WebViewBridgeLogger
import unnamed.WebViewBridge

/**
 * The web view of a combine web app page: a system web view behind the page's [WebViewBridge]. The
 * combine clients come in through [setHandler] (page loading) and [addListener] (browser UI), the
 * page's downloads through [setConfig]; the bridge object is the real web view.
 */
class SystemWebViewProxy(context: Context) : WebViewBridge {

    private val webView = WebView(context)

    override fun loadUrl(url: String) = webView.loadUrl(url)

    override fun getRealView(): View = webView

    override fun getView(): View = webView

    override fun getWebView(): JsBridgeBase = this

    override fun setYTKJsBridgeDebugMode(isDebug: Boolean) {
        jsBridge().debugMode = isDebug
    }

    override fun setVisible(isVisible: Boolean) {
        webView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onResume() = webView.onResume()

    override fun onPause() = webView.onPause()

    override fun destroy() = webView.destroy()

    override fun canGoBack(): Boolean = webView.canGoBack()

    override fun getUrl(): String = webView.url.orEmpty()

    override fun goBack() = webView.goBack()

    override fun reload() = webView.reload()

    override fun addListener(activityListener: ActivityListener) {
        (activityListener as? WebChromeClient)?.let { webView.webChromeClient = it }
    }

    override fun setClient(logger: WebViewBridgeLogger) {
        setCallback(object : JsBridgeLogger {
            override fun log(log: Any?, msg: String) = logger.log(log, msg)
        })
    }

    override fun setHandler(client: CombineWebViewClient) {
        (client as? WebViewClient)?.let { webView.webViewClient = it }
    }

    override fun setConfig(downloadListener: WebViewDownloadListener) {
        webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            downloadListener.onDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength)
        }
    }

    @Suppress("JavascriptInterface")
    override fun addJavascriptInterface(`object`: Any, name: String) = webView.addJavascriptInterface(`object`, name)

    override fun registerJsInterfaces() = initJsBridge()

    override fun callJs(method: String, vararg args: Any) = jsBridge().call(method, *args, callback = null)

    /** A message event to the page, as the plain web view sends JSON. */
    override fun sendEvent(event: JSONObject) = jsBridge().emitEvent("message", event)

    override fun getBridgeObject(): Any = webView

    override fun clearCache() = webView.clearCache(true)

    /** The page's call of the named handler, with its first argument. */
    @Suppress("UNCHECKED_CAST")
    override fun <T> subscribe(name: String, callback: (T) -> Unit) =
        jsBridge().registerHandler(name) { args -> callback.invoke(args?.opt(0) as T) }

    override fun setOrientation(orientation: Int) {
        (webView.context as? Activity)?.requestedOrientation = orientation
    }

}
