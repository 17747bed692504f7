/*
 * Wraps a Tencent X5 web view, inflated from a layout, inside a BaseLiveWebView so live pages can
 * run on that engine. Settings, loading and lifecycle calls are passed straight to the inner view.
 * setWebViewClient turns the X5 callbacks into calls on a LiveBrowser.IWebviewClient. loadUrl
 * keeps the last requested URL so a render-process crash report can name it. Callers get no page
 * or error callbacks until setWebViewClient has been called.
 */
package com.vallenix.zebra.live.webview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.webkit.WebSettings
import androidx.annotation.RequiresApi
import com.vallenix.zebra.live.base.R
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.zebra.android.webview.utils.RenderProcessGoneReporter

class X5CoreWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLiveWebView(context, attrs, defStyleAttr) {
    /**
     * Holds the last URL given to loadUrl, and stays null until the first load. Reload and
     * redirects don't change it, and only the render-crash report reads it.
     */
    private var currentLoadUrl: String? = null
    val liveX5CoreWebview: WebView

    init {
        View.inflate(context, R.layout.conanlive_support_webview_view_x5_core_webview, this)
        liveX5CoreWebview = findViewById(R.id.liveX5CoreWebview)
        // The inner view is transparent, so whatever lies behind this container shows until the
        // page paints.
        liveX5CoreWebview.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun addJavascriptInterface(javascriptInterface: LiveBrowser.IJavascriptInterface, name: String) {
        liveX5CoreWebview.addJavascriptInterface(javascriptInterface,name)
    }

    override fun setDisableTouch(isDisable: Boolean) {
        // Only stores the flag in the inherited disableTouch field. Nothing here passes it on to
        // the inner web view.
        disableTouch = isDisable
    }

    override fun setAllowUniversalAccessFromFileURLs(enabled: Boolean) {
        liveX5CoreWebview.settings.allowUniversalAccessFromFileURLs = enabled
    }

    override fun setAllowFileAccessFromFileURLs(enabled: Boolean) {
        liveX5CoreWebview.settings.allowFileAccessFromFileURLs = enabled
    }

    /**
     * Callers must not call this below API 21. The mode is always compatibility mode and can't be
     * changed through this method.
     */
    @RequiresApi(21)
    override fun setMixedContentMode() {
        liveX5CoreWebview.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    override fun setTextZoom(zoom: Int) {
        liveX5CoreWebview.settings.textZoom = zoom
    }

    override fun setJavaScriptEnabled(enabled: Boolean) {
        liveX5CoreWebview.settings.javaScriptEnabled = enabled
    }

    override fun setUserAgentString(userAgent: String) {
        liveX5CoreWebview.settings.userAgentString = userAgent
    }

    override fun getUserAgentString(): String {
        // Any exception thrown while reading the settings gives an empty string instead of
        // propagating.
        return try {
            liveX5CoreWebview.settings.userAgentString
        } catch (e: Exception){
            ""
        }
    }

    override fun reload() {
        liveX5CoreWebview.reload()
    }

    override fun stopLoading() {
        liveX5CoreWebview.stopLoading()
    }

    override fun loadUrl(url: String) {
        // The URL is recorded before loading starts, so a render crash during this load reports
        // this URL.
        currentLoadUrl = url
        liveX5CoreWebview.loadUrl(url) }

    override fun clearHistory() {
        liveX5CoreWebview.clearHistory()
    }

    override fun destroy() {
        liveX5CoreWebview.destroy()
    }

    override fun setWebViewClient(webViewClient: LiveBrowser.IWebviewClient) {
        // Each call replaces the previous client with a new adapter that captures the given
        // listener.
        liveX5CoreWebview.webViewClient = object : WebViewClient(){
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                // In the legacy overload, any Throwable from super or from the listener is
                // swallowed, so an error callback can never crash the app.
                try {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    webViewClient.onReceivedError()
                } catch (e: Throwable) {
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                try {
                    super.onReceivedError(view, request, error)
                    // The error code is taken from error, or is 0 when error is null. The URL is
                    // null when request is null, and the first argument is always true.
                    if (error != null) {
                        webViewClient.onRequestError(true, request?.url?.toString(), error.errorCode)

                    }else {
                        webViewClient.onRequestError(true, request?.url?.toString(), 0)
                    }

                } catch (e: Throwable) {
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // setUrl runs before onPageFinished, so the listener already holds the final URL
                // when it hears of completion.
                webViewClient.setUrl(url)
                webViewClient.onPageFinished()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                webViewClient.onPageStarted()
            }

            // The listener gets "renderCrash" in place of a URL, with code 0, and the crash report
            // is then sent with the last loaded URL. detail is never examined. Returning true
            // follows the WebViewClient contract that the app has handled the lost renderer and
            // must not be killed.
            override fun onRenderProcessGone(view: WebView?, detail: WebViewClient.RenderProcessGoneDetail?): Boolean {

                webViewClient.onRequestError(true, "renderCrash", 0)
                RenderProcessGoneReporter.reportRenderProcessGone(
                    webView = view,
                    currentLoadUrl = currentLoadUrl,
                    webViewType = "X5CoreWebView",
                    isCrash = true
                )
                return true
            }
        }
    }

}
