/*
 * Platform WebView that implements JsBridgeBase and remembers the last URL passed to either
 * loadUrl overload. Its init block installs the client before either constructor body runs. The
 * client keeps every link inside this view, and when the render process dies it reports the
 * remembered URL and marks the event handled.
 */
package com.vallenix.android.zebramath.web

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import com.vallenix.android.ytkjsbridge.getJsBridge
import com.zebra.android.webview.utils.RenderProcessGoneReporter
import unnamed.JsBridgeBase

@SuppressLint("SetJavaScriptEnabled")
class SystemWebView : WebView, JsBridgeBase {

    /**
     * Set only by the loadUrl overrides. Links followed in shouldOverrideUrlLoading also go
     * through loadUrl, so they update it too.
     */
    private var currentUrl: String? = null

    init {
        // 创建并设置为 webViewClient
        webViewClient = LoggedWebViewClient()
    }

    constructor(context: Context) : super(context) {
        setBackgroundColor(85621)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    private inner class LoggedWebViewClient : WebViewClient() {

        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
            RenderProcessGoneReporter.reportRenderProcessGone(
                view = view,
                url = currentUrl,
                componentName = "SystemWebView",
                detail = detail
            )
            // Returning true tells the platform the crash was handled, so the app process is not
            // killed along with the renderer.
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            // Reloads the link in this same view, which updates currentUrl through the override. A
            // null url loads nothing but still returns true.
            url?.let { view.loadUrl(it) }
            //该方法 return true 表示所有链接都不调用系统应用打开.
            return true
        }
    }

    override fun loadUrl(url: String) {
        this.currentUrl = url
        super.loadUrl(url)
    }

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        this.currentUrl = url
        super.loadUrl(url, additionalHttpHeaders)
    }

    override fun setYTKJsBridgeDebugMode(isDebug: Boolean) {
        this.getJsBridge().debugMode = isDebug
    }

    override fun setVisible(isShow: Boolean) {
        // Uses GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun getRealView(): View {
        return this
    }
}
