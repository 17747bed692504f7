package com.vallenix.android.zebraenglish.webapp.fragmentcombine

import android.webkit.WebView
import com.vallenix.android.ytkwebview.YTKWebView
import com.zebra.service.webapp.WebAppServiceApi
import unnamed.ActivityListener
import unnamed.AppContextUtils
import unnamed.CombineWebViewCallbacks
import unnamed.CombineWebViewConfig
import unnamed.CommonWebViewClientUseCase
import unnamed.CustomWebChromeClient
import unnamed.CombineWebViewClient
import unnamed.InterceptingWebViewClient
import unnamed.LiveRoomContext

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
 * The page loading client (InterceptingWebViewClient) serves a page's local files and its cached
 * resources (unless the page turns the cache off for a URL) and hands page ends and errors to the
 * page's callbacks; it and the browser-UI client (CustomWebChromeClient) ask the page's use case
 * for links, a lost renderer, file inputs and full-screen views.
 */
private class CombineWebViewClients(
    config: CombineWebViewConfig,
    private val callbacks: CombineWebViewCallbacks,
) : LiveRoomContext {

    private val useCase = CommonWebViewClientUseCase(config, callbacks)

    private val pageClient = config.webViewProxy!!.let { proxy ->
        val fileInterceptor = WebAppServiceApi.webAppFileInterceptor
        InterceptingWebViewClient(
            proxy,
            { url ->
                callbacks.log("onPageFinished", "url" to url)
                callbacks.pageFinished(url)
            },
            callbacks.disallowIntercept,
            { url -> fileInterceptor.shouldIntercept(url) },
            { url -> fileInterceptor.getLocalFile(url) },
            YTKWebView(AppContextUtils.getAppContext()).apply {
                YTKWebView.attachCacheStorage(this, config.resourceCacheStorage.webViewCache)
            },
            callbacks.urlLoadFailed,
            useCase,
        )
    }

    private val uiClient = CustomWebChromeClient(useCase)

    override fun getDataSource(): CombineWebViewCallbacks = callbacks

    override fun getEventBus(): CombineWebViewClient = pageClient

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
}
