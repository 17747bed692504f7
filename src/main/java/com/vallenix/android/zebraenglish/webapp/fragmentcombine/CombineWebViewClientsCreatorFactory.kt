package com.vallenix.android.zebraenglish.webapp.fragmentcombine

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.ActivityListener
import unnamed.CombineWebViewCallbacks
import unnamed.CombineWebViewConfig
import unnamed.EventBus2
import unnamed.LiveRoomContext
import unnamed.WebResourceUtils

/**
 * Makes the clients of a combine web app page's web view from the page's config and callbacks.
 * The X5 engine is not built here: a page that asks for it gets the system web view's clients.
 */
object CombineWebViewClientsCreatorFactory {
    @JvmStatic
    fun create(config: CombineWebViewConfig, callbacks: CombineWebViewCallbacks, useX5: Boolean): LiveRoomContext =
        CombineWebViewClients(config, callbacks)
}

/**
 * The page loading client serves GET requests from the page's cache (unless the page turns the cache
 * off for a URL) and hands links, page ends, errors and a lost renderer to the page's callbacks; the
 * browser-UI client hands file inputs to them and shows full-screen views in the page's container.
 */
private class CombineWebViewClients(
    private val config: CombineWebViewConfig,
    private val callbacks: CombineWebViewCallbacks,
) : LiveRoomContext {

    private val pageClient = PageClient()
    private val uiClient = UiClient()

    override fun getDataSource(): CombineWebViewCallbacks = callbacks

    override fun getEventBus(): EventBus2 = pageClient

    override fun getStateHolder(): ActivityListener = uiClient

    /** The bridge object is the real web view: it gets the settings the page's clients expect. */
    override fun dispatchEvent(obj: Any) {
        val webView = obj as? WebView ?: return
        webView.settings.apply {
            @Suppress("SetJavaScriptEnabled")
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            databaseEnabled = true
            mediaPlaybackRequiresUserGesture = false
            builtInZoomControls = false
            textZoom = 100
            allowFileAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }
    }

    inner class PageClient : WebViewClient(), EventBus2 {
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            val url = request.url?.toString()
            if (request.method != "GET" || url == null || callbacks.disallowIntercept(url)) {
                return super.shouldInterceptRequest(view, request)
            }
            return callbacks.interceptRequest(request) ?: callbacks.interceptUrl(url)
                ?: WebResourceUtils.loadResponse(config.resourceCacheStorage, url)
                ?: super.shouldInterceptRequest(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            overrideUrl(view, request.url?.toString())

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean = overrideUrl(view, url)

        /** A native link the app handles, a link the page's host handles, or one another screen takes. */
        private fun overrideUrl(view: WebView, url: String?): Boolean {
            if (!url.isNullOrEmpty() && url.startsWith("native://") && callbacks.handleNativeUrl(url)) return true
            if (callbacks.specialUrl(view, url)) return true
            return url != null && callbacks.resolveIntent(url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            callbacks.log("onPageFinished", "url" to url)
            callbacks.pageFinished(url)
        }

        @Deprecated("Deprecated in Java")
        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            callbacks.urlLoadFailed(failingUrl, errorCode, description)
        }

        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
            callbacks.log("onRenderProcessGone", "url" to view?.url)
            callbacks.renderProcessGone()
            return true
        }
    }

    inner class UiClient : WebChromeClient(), ActivityListener {
        private var customView: View? = null

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams,
        ): Boolean = callbacks.showFileChooser(webView, filePathCallback, fileChooserParams)

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            val container = config.customViewContainer
            // One full-screen view at a time; another is reported hidden at once.
            if (customView != null || container == null) return callback.onCustomViewHidden()
            customView = view
            container.addView(view)
        }

        override fun onHideCustomView() {
            customView?.let { config.customViewContainer?.removeView(it) }
            customView = null
        }

        /** A blank poster where the page asks for none, else the engine's. */
        override fun getDefaultVideoPoster(): Bitmap? =
            if (config.useEmptyVideoPoster) Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) else super.getDefaultVideoPoster()
    }
}
