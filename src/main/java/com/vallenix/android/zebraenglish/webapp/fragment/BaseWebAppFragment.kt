/*
 * Hosts a web app inside a fragment through one of two paths: a combined web view reached through
 * a WebViewBridge proxy, or a plain WebView that this class configures itself. onCreate reads
 * layout ratios from the arguments. onCreateView builds contractView from them, onViewCreated sets
 * up status bar and inset handling, and on the plain path onActivityCreated attaches the clients
 * and settings. Pause, resume and destroy are passed to whichever view is in use. Resource
 * requests are served first from intercepted local files, then from the YTKWebView resource
 * provider unless the URL opts out with zebra_cache. Page microphone requests share a single
 * pending slot with an Android permission launcher.
 */
package com.vallenix.android.zebraenglish.webapp.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.ytkwebview.YTKWebView
import com.vallenix.android.zebraenglish.activity.base.EdgeToEdgeConfig
import com.vallenix.android.zebraenglish.activity.base.EdgeToEdgeHelper
import com.vallenix.android.zebraenglish.activity.base.ZBBaseActivity
import com.vallenix.android.zebraenglish.data.CountryRegionData
import com.vallenix.android.zebraenglish.log.SlsClog
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import com.vallenix.android.zebraenglish.webapp.data.TranslucentConfig
import com.tencent.mmkv.MMKV
import com.zebra.android.common.base.BaseFragment
import com.zebra.android.common.base.YtkActivity
import com.zebra.android.common.util.DeviceConstants
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.common.util.observe
import com.zebra.android.ui.ZToast
import com.zebra.android.webview.utils.RenderProcessGoneReporter
import com.zebra.curry.resources.LangUtils
import com.zebra.lib.log.tags.BizTag
import com.zebra.lib.log.tags.CommonBizTag
import com.zebra.lib.log.tags.childtags.ChildTag
import com.zebra.service.webapp.WebAppServiceApi
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.AppContextUtils
import unnamed.AppInfo
import unnamed.CombineContractView
import unnamed.CombineWebViewCallbacks
import unnamed.CombineWebViewConfig
import unnamed.EncyclopediaCacheStorage
import unnamed.JsonUtils
import unnamed.LogFactory
import unnamed.LogManager
import unnamed.TreeLogger
import unnamed.MimeTypeUtils
import unnamed.SpecialMarker
import unnamed.SpecialUrlHandler
import unnamed.StatusBarUtils
import unnamed.TimeZoneUtils
import unnamed.TitleBarListener
import unnamed.ZebraStrings
import unnamed.UrlIntentResolver
import unnamed.ViewSizeUpdater
import unnamed.WebAppContractView
import unnamed.WebAppStackHost
import unnamed.WebPageController
import unnamed.WebResourceUtils
import unnamed.WebViewBridge

/**
 * contractView is a lateinit assigned in onCreateView, and webView, webViewProxy and
 * handleFullScreen all read through it, so none of them may run before the view is created.
 */
abstract class BaseWebAppFragment : BaseFragment(), WebPageController, YtkActivity.OnBackPressedListener, TitleBarListener {

    /**
     * Created once per fragment instance; it supplies the image chooser, native URL handling and
     * the empty video poster switch.
     */
    private val ability = WebAppServiceApi.createBaseWebAppFragmentAbility()
    /**
     * Set in onCreate from the arguments, together with the three ratios below; each defaults to
     * false or 0 when arguments are absent.
     */
    open var fullyTransparent = false
    var translucentBlockRatio: Float = 0f
    var hdHorizontalSpaceRatio: Float = 0f
    var hdTranslucentBlockRatio: Float = 0f
    final override var animVertical: Boolean = false //横向还是纵向开屏动画
    /**
     * Read once from the arguments; it picks the proxy or plain branch in every lifecycle method
     * and web callback below.
     */
    override val useCombineWebView: Boolean by lazy {
        arguments?.getBoolean("useCombineWebApp", false) ?: false
    }
    /**
     * Only has an effect together with useCombineWebView, both for the image chooser and in
     * newContractView.
     */
    open val useX5InCombine: Boolean by lazy {
        arguments?.getBoolean("useX5InCombine", false) ?: false
    }

    /**
     * Holds at most one page microphone request while the Android permission dialog is open. The
     * launcher result, a cancel from the page or onDestroy clears it.
     */
    private var pendingAudioPermissionRequest: PermissionRequest? = null
    /**
     * Created on first use, which can be the first onActivityResult even if no file chooser was
     * ever shown.
     */
    val imageChooser by lazy {
        ability.createFragmentWebViewImageChooser(
            this,
            (useCombineWebView && useX5InCombine)
        )
    }
    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the fragment is created. The callback grants only audio capture or denies, and does nothing
     * when the slot was already emptied.
     */
    private val recordAudioPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            val pendingRequest = pendingAudioPermissionRequest
            // The slot is emptied before grant or deny so that a new page request is not refused
            // as "request_in_progress".
            pendingAudioPermissionRequest = null
            logWithParams(
                "onRecordAudioPermissionResult",
                "granted" to granted,
                "hasPendingRequest" to (pendingRequest != null)
            )
            if (granted) {
                pendingRequest?.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
            } else {
                pendingRequest?.deny()
            }
        }
    /**
     * Passed to CombineWebViewConfig and added as a tag to render process crash reports.
     */
    private val isPreload by lazy {
        arguments?.getBoolean("isPreload", false) ?: false
    }
    private val useEmptyVideoPoster by lazy { ability.useEmptyVideoPoster() }
    /**
     * Shared by the combined view config and the cache that ytkWebView attaches to, so overriding
     * it changes both.
     */
    open val resourceCacheStorage: EncyclopediaCacheStorage = WebAppServiceApi.h5WebAppCacheStorage

    /**
     * True only when the host is a full screen YtkActivity. Observers in handleFullScreen then
     * drop the top inset padding.
     */
    val isImmersiveLayout = MutableStateFlow(false)

    /**
     * Makes the active view visible once a page finishes. On the combined path nothing changes
     * when the proxy or its view is null.
     */
    open fun onPageFinished(url: String?) {
        if (useCombineWebView) {
            webViewProxy?.view?.visibility = View.VISIBLE
        } else {
            webView.visibility = View.VISIBLE
        }
    }

    /**
     * Looks the URL up in the resource provider of ytkWebView, and the first call creates that
     * lazy view. A null URL or a null response lets the WebView load normally.
     */
    open fun onInterceptRequest(url: String?): WebResourceResponse? {
        val ytkWebView = ytkWebView
        return url?.let { WebResourceUtils.loadResponse(ytkWebView.resourceProvider(), it) }
    }

    /**
     * Passes the request's URL string on, so a subclass that overrides the string version changes
     * both overloads.
     */
    open fun onInterceptRequest(request: WebResourceRequest): WebResourceResponse? {
        return onInterceptRequest(request.url?.toString())
    }

    /**
     * Default does nothing; called from onReceivedError on the plain path and from the combined
     * callbacks.
     */
    open fun onUrlLoadFailed(url: String?, errorCode: Int, errorMessage: String?) {

    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    open lateinit var contractView: WebAppContractView

    /**
     * Passes every result on to the image chooser, which picks out its own request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        imageChooser.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        translucentBlockRatio = arguments?.getFloat("translucentBlockRatio", 0f) ?: 0f
        hdHorizontalSpaceRatio = arguments?.getFloat("hdHorizontalSpaceRatio", 0f) ?: 0f
        hdTranslucentBlockRatio = arguments?.getFloat("hdTranslucentBlockRatio", 0f) ?: 0f
        fullyTransparent = arguments?.getBoolean("fullyTransparent", false) ?: false
        // Example: translucentBlockRatio 0.3 gives true; all ratios 0 with fullyTransparent false
        // gives false.
        animVertical =
            translucentBlockRatio > 0 || hdTranslucentBlockRatio > 0 || fullyTransparent //有不透明区域切成竖向动画
    }

    /**
     * Set in onViewCreated and never reset here. It stops handleFullScreen and the web view
     * teardown in onDestroy from touching an unset contractView.
     */
    var isViewCreated = false

    override fun layoutThemeEnabled(): Boolean {
        return false
    }

    /**
     * On the combined path the callbacks route the view's events back into this fragment. Two of
     * them always return null, and the file chooser one always returns true, so the image chooser
     * owns the callback.
     */
    open fun newContractView(
        inflater: LayoutInflater,
        translucentConfig: TranslucentConfig,
    ): WebAppContractView {
        return if (useCombineWebView) {
            val dataStorage = CombineWebViewConfig(resourceCacheStorage, isPreload, useEmptyVideoPoster)
            val dataSource = CombineWebViewCallbacks(
                { url, _, _, _, _ ->
                    url?.let { onDownloadStart(it) }
                },
                { url ->
                    onPageFinished(url)
                },
                { url ->
                    ability.handleUrl(url)
                },
                { url ->
                    webDisallowIntercept(url)
                },
                { _ -> null },
                { _ -> null },
                { url, errorCode, errorMessage ->
                    onUrlLoadFailed(url, errorCode, errorMessage)
                },
                {
                    // Shows the crash toast and closes the host, the same as the render process
                    // gone path of the plain client.
                    closeWebAppHost()
                },
                { nodeName, params ->
                    logWithParams(nodeName, params)
                },
                {
                    // Gives null when the host is not a YtkActivity.
                    getActivity() as? YtkActivity
                },
                { url ->
                    UrlIntentResolver.resolve(url, object : UrlIntentResolver.IntentLauncher {
                        override fun launch(intent: Intent) {
                            activity?.startActivity(intent)
                        }
                    })
                },
                { view, url -> SpecialUrlHandler.handle(view, url) },
                { webView, filePathCallback, fileChooserParams ->
                    imageChooser.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                    true
                }
            )
            // useX5InCombine is passed only here, so it has no effect on the plain path.
            WebAppServiceApi.createCombineWebAppView(
                inflater, translucentConfig, dataStorage, dataSource, useX5InCombine
            )
        } else {
            WebAppServiceApi.createBaseWebAppView(inflater, translucentConfig)
        }
    }

    /**
     * Runs after onCreateView, so contractView exists. On the plain path the clients and settings
     * are attached here and not at view creation.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (useCombineWebView) {
            (contractView as? CombineContractView)?.initWebView()
        } else {
            webView.webViewClient = InnerWebViewClient()
            webView.webChromeClient = FragmentChromeClient()
            webView.setDownloadListener { url, _, _, _, _ ->
                onDownloadStart(url!!)
            }
            updateSettings(webView)
        }
    }

    /**
     * The ratios must already be read in onCreate. setPresenter runs before the root view is
     * returned so the view can call back into this fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        noUse: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        contractView = newContractView(
            inflater,
            TranslucentConfig(
                translucentBlockRatio, hdHorizontalSpaceRatio,
                hdTranslucentBlockRatio, fullyTransparent
            )
        )
        contractView.setPresenter(this)
        return contractView.webContainerRootView
    }

    /**
     * isViewCreated must be set before handleFullScreen, which returns early otherwise and needs
     * viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        handleFullScreen()
        contractView.onViewCreated()
    }

    /**
     * Forwards a tap on the translucent area to the page as the clickTranslucentArea event, with
     * no payload.
     */
    override fun onTranslucentBlockClick() {
        callEventTrigger("clickTranslucentArea", null)
    }

    /**
     * Runs in the activity's lifecycleScope, so the coroutine is cancelled if the activity is
     * destroyed during the one second delay. Hosts that are both SpecialMarker and WebAppStackHost
     * close only this web app; any other host finishes. It does nothing when detached.
     */
    private fun closeWebAppHost() {
        activity?.let { hostActivity ->
            hostActivity.lifecycleScope.launch {
                logTree.verbose("toast WebView crash")
                ZToast.showResourceText(ZebraStrings.zebraui_web_view_crash)
                delay(1_000)
                if (hostActivity is SpecialMarker && hostActivity is WebAppStackHost) {
                    logTree.verbose("host closeWebApp")
                    hostActivity.webAppStack.closeWebApp(this@BaseWebAppFragment)
                } else {
                    logTree.verbose("host finish")
                    hostActivity.finish()
                }
            }
        }
    }

    /**
     * Returns false so back presses are never consumed here.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Built on the application context, not the activity, and attached to the cache storage of
     * resourceCacheStorage when first read.
     */
    @delegate:SuppressLint("SetJavaScriptEnabled")
    open val ytkWebView: YTKWebView by lazy {
        val context = AppContextUtils.getAppContext()
        YTKWebView(context).apply {
            YTKWebView.attachCacheStorage(this, resourceCacheStorage.webViewCache)
        }
    }

    /**
     * Reads contractView on every access and does not cache the view.
     */
    val webView: WebView
        get() {
            return contractView.webView
        }

    val webViewProxy: WebViewBridge?
        get() {
            return contractView.webViewProxy
        }

    /**
     * Each value of isImmersiveLayout reinstalls the insets listener on the container. The flow
     * starts false, so the top inset is applied first and then replaced with 0 when the host is
     * full screen. The bottom padding always follows the inset.
     */
    private fun handleFullScreen() {
        if (!isViewCreated) {
            return
        }

        isImmersiveLayout.observe(viewLifecycleOwner.lifecycleScope) { isImmersiveLayout ->
            container?.apply {
                EdgeToEdgeHelper.doOnApplyWindowInsets(this) { v, windowInset ->
                    val top = if (isImmersiveLayout) {
                        0
                    } else {
                        windowInset.top
                    }
                    v.setPadding(
                        v.paddingLeft,
                        top,
                        v.paddingRight,
                        windowInset.bottom
                    )
                }
            }
        }

        val activity = getActivity()
        contractView.statusBarHolder.apply {
            // Clamped to at least 1 pixel: a reported height of 0 becomes 1.
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(this@BaseWebAppFragment.requireContext())
            ViewSizeUpdater.setHeight(
                if (statusBarHeight < 1) 1 else statusBarHeight,
                this
            )
        }

        // The type check also excludes a null activity.
        if (activity != null && activity is YtkActivity && activity.isFullScreen()) {
            contractView.statusBarHolder.visible()
            isImmersiveLayout.value = true
        } else {
            contractView.statusBarHolder.gone()
            isImmersiveLayout.value = false
        }
    }

    /**
     * Pauses whichever view is active; on the combined path a null proxy is skipped.
     */
    override fun onPause() {
        super.onPause()
        if (useCombineWebView) {
            webViewProxy?.onPause()
        } else {
            webView.onPause()
        }
    }

    /**
     * Resumes whichever view is active; on the combined path a null proxy is skipped.
     */
    override fun onResume() {
        super.onResume()
        if (useCombineWebView) {
            webViewProxy?.onResume()
        } else {
            webView.onResume()
        }

    }

    /**
     * A waiting microphone request is denied so the page gets an answer. The view is detached from
     * its parent before destroy. Teardown is skipped when no view was created, because webView
     * would read an unset contractView. super runs last.
     */
    override fun onDestroy() {
        pendingAudioPermissionRequest?.deny()
        pendingAudioPermissionRequest = null
        if (isViewCreated) {
            if (useCombineWebView) {
                webViewProxy?.run {
                    (view?.parent as? ViewGroup)?.removeView(view)
                    destroy()
                }
            } else {
                webView.run {
                    (parent as ViewGroup?)?.removeView(this)
                    destroy()
                }
            }
        }
        super.onDestroy()
    }

    /**
     * Hands the download URL to UrlIntentResolver to open outside the page; ignored when detached.
     */
    private fun onDownloadStart(url: String) {
        val activity = activity ?: return
        UrlIntentResolver.openUrl(activity, url)
    }

    /**
     * Applied only on the plain path. Course language comes from the cached region JSON on
     * overseas builds and from LangUtils otherwise. bizRegion always comes from that cache, and a
     * missing or unparsable cache gives an empty string for either value.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun updateSettings(webView: WebView) {
        webView.apply {
            settings.apply {
                mediaPlaybackRequiresUserGesture = false
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                builtInZoomControls = false
                databaseEnabled = true
                val packageInfo = AppInfo.packageInfo
                val courseLanguage = if (DeviceUtils.isOverseasApp()) {
                    val cache = MMKV.defaultMMKV().decodeString("country_region_cache1")
                    if (!cache.isNullOrEmpty()) {
                        JsonUtils.parseJson(
                            CountryRegionData::class.java,
                            MMKV.defaultMMKV().decodeString("country_region_cache1")
                        )?.courseLanguage ?: ""
                    } else {
                        ""
                    }
                } else {
                    LangUtils.getCourseLanguage()
                }
                val regionCache = MMKV.defaultMMKV().decodeString("country_region_cache1")
                val bizRegion = if (!regionCache.isNullOrEmpty()) {
                    JsonUtils.parseJson(
                        CountryRegionData::class.java,
                        MMKV.defaultMMKV().decodeString("country_region_cache1")
                    )?.bizRegion ?: ""
                } else {
                    ""
                }
                // Fixes text scaling at 100 percent for the page.
                textZoom = 100
                allowFileAccess = true
                domStorageEnabled = true
                // File URLs may be loaded, but scripts running from them cannot read other file or
                // cross origin content.
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
                // This is a static, process wide switch, so it affects every WebView in the app.
                WebView.enableSlowWholeDocumentDraw()
                // MIXED_CONTENT_ALWAYS_ALLOW lets http subresources load inside https pages.
                mixedContentMode =
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW // 允许http 图片，在https页面出现
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
                // Appends space separated key/value tokens after the app name, version name and
                // WEB_APP_VERSION. ZBAppType reflects the config online flag and ZBEnvType the
                // environment.
                userAgentString = "$userAgentString ${LogManager.getInstance().appDelegate.getAppName()}/${AppInfo.getPackageInfo().versionName} $WEB_APP_VERSION" +
                        " productId/${DeviceUtils.getInstance().config.productId} isYFDPad/${DeviceUtils.isYFDPad()}" +
                        " language/${LangUtils.getLanguage()} defaultLanguage/${LangUtils.defaultLanguage}" +
                        " courseLanguage/$courseLanguage country/${LangUtils.getCountry()}" +
                        " timezone/${TimeZoneUtils.getTimeZone()}" +
                        " biz_region/$bizRegion" +
                        " device-type/${DeviceConstants.getDeviceType()}" +
                        " ZBAppType/${if (DeviceUtils.getInstance().config.isOnline()) "online" else "test"}" +
                        " ZBEnvType/${if (DeviceUtils.isOnlineEnv()) "online" else "test"}"
            }
        }
    }

    /**
     * Attached only on the plain path; requests on the combined path go through the combined
     * view's callbacks.
     */
    inner class InnerWebViewClient : WebViewClient() {
        /**
         * Legacy URL overload. A local file from the interceptor wins. Otherwise
         * onInterceptRequest is used unless the URL sets zebra_cache off. A null result falls
         * through to super and the network.
         */
        override fun shouldInterceptRequest(view: WebView, url: String?): WebResourceResponse? {
            url?.let {
                var file: File? = null
                var response: WebResourceResponse? = null
                if (WebAppServiceApi.webAppFileInterceptor.shouldIntercept(url)) {
                    file = WebAppServiceApi.webAppFileInterceptor.getLocalFile(url)
                }
                response = if (file != null) {
                    val filePath = file.absolutePath
                    var ext: String? = null
                    // The extension is searched after the last slash so dots in directory names
                    // are ignored. Example: "/a.b/index.js" gives "/index.js", then "js". A name
                    // with no dot leaves ext null.
                    var s = filePath.lastIndexOf('/')
                    if (s >= 0) {
                        val slashFilePath = filePath.substring(s)
                        s = slashFilePath.lastIndexOf('.')
                        if (s >= 0) {
                            ext = slashFilePath.substring(s + 1)
                        }
                    }
                    // UTF-8 is declared for every file type, and the stream is read from the local
                    // file.
                    WebResourceResponse(MimeTypeUtils.getMimeType(ext), "UTF-8", FileInputStream(file))
                } else {
                    var interceptResponse: WebResourceResponse? = null
                    if (!webDisallowIntercept(url)) {
                        interceptResponse = onInterceptRequest(url)
                    }
                    interceptResponse
                }
                response?.run {
                    return this
                }
            }
            return super.shouldInterceptRequest(view, url)
        }

        /**
         * Only GET requests are intercepted; every other method goes straight to super. The file
         * handling matches the URL overload, but the fallback calls the request overload of
         * onInterceptRequest.
         */
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            if (request?.method == "GET") {
                val url = request.url?.toString()
                var response: WebResourceResponse? = null
                if (url != null) {
                    var file: File? = null
                    if (WebAppServiceApi.webAppFileInterceptor.shouldIntercept(url)) {
                        file = WebAppServiceApi.webAppFileInterceptor.getLocalFile(url)
                    }
                    response = if (file != null) {
                        val filePath = file.absolutePath
                        var ext: String? = null
                        var s = filePath.lastIndexOf('/')
                        if (s >= 0) {
                            val slashFilePath = filePath.substring(s)
                            s = slashFilePath.lastIndexOf('.')
                            if (s >= 0) {
                                ext = slashFilePath.substring(s + 1)
                            }
                        }
                        WebResourceResponse(MimeTypeUtils.getMimeType(ext), "UTF-8", FileInputStream(file))
                    } else {
                        var interceptResponse: WebResourceResponse? = null
                        if (!webDisallowIntercept(url)) {
                            interceptResponse = onInterceptRequest(request)
                        }
                        interceptResponse
                    }
                }
                response?.run {
                    return this
                }
            }
            return super.shouldInterceptRequest(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            if (!url.isNullOrEmpty() && url.startsWith("native://") && ability.handleUrl(url)) {
                return true
            }
            if (SpecialUrlHandler.handle(view, url)) {
                return true
            }
            val activity = activity
            var override = url != null && activity != null && !activity.isFinishing &&
                    UrlIntentResolver.resolve(url, object : UrlIntentResolver.IntentLauncher {
                        override fun launch(intent: Intent) {
                            activity.startActivity(intent)
                        }
                    })
            return if (!override) {
                super.shouldOverrideUrlLoading(view, url)
            } else {
                override
            }
        }

        /**
         * Logs the URL, then calls the fragment hook that reveals the view.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            logWithParams("onPageFinished", "url" to url)
            onPageFinished(url)
        }

        /**
         * Passes the failing URL, code and description to onUrlLoadFailed.
         */
        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            onUrlLoadFailed(failingUrl, errorCode, description)
        }

        /**
         * Returning true reports the renderer loss as handled, so WebView does not kill the app
         * process. onTerminated closes the host after the crash toast.
         */
        override fun onRenderProcessGone(
            view: WebView?,
            detail: RenderProcessGoneDetail?
        ): Boolean {
            logTree.verbose("onRenderProcessGone enter")
            RenderProcessGoneReporter.reportRenderProcessGone(
                view = view,
                url = getUrl(),
                componentName = "BaseWebAppFragment",
                detail = detail,
                tags = arrayOf("isPreload" to isPreload.toString()),
                onTerminated = { closeWebAppHost() }
            )
            return true
        }
    }

    /**
     * Used only on the plain path. It handles full screen video, file choosers, the video poster
     * and page microphone requests.
     */
    inner class FragmentChromeClient : WebChromeClient() {

        /**
         * Non-null exactly while full screen content is shown; the callback is set together with
         * it.
         */
        var customView: View? = null
        var customViewCallback: CustomViewCallback? = null

        /**
         * True only when the current URL has aiCustomer exactly "true". For example aiCustomer=1
         * gives false. Any parse error is logged and gives false.
         */
        fun isAiCustomer(): Boolean {
            return try {
                val url = webView.url
                val queryParameter = if (url != null) {
                    Uri.parse(url)?.getQueryParameter("aiCustomer")
                } else {
                    null
                }
                queryParameter == "true"
            } catch (e: Throwable) {
                LogFactory.getLogger(BizTag.WebToApp).e(e)
                false
            }
        }

        /**
         * Acts only while full screen content is shown. It removes the view, notifies the callback
         * and resets the state, and on phones outside aiCustomer pages it puts the orientation
         * back to portrait.
         */
        override fun onHideCustomView() {
            super.onHideCustomView()
            if (customView != null) {
                contractView.customViewContainer.removeView(customView)
                customViewCallback!!.onCustomViewHidden()
                customView = null
                if (!DeviceUtils.isPad() && !isAiCustomer()) {
                    SlsClog.logEventToCategory("/WebApp/onHideCustomView", "message" to webView.url.orEmpty())
                    activity?.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                // Clears focus on the active view after leaving full screen.
                if (useCombineWebView) {
                    webViewProxy?.view?.clearFocus()
                } else {
                    webView.clearFocus()
                }
            }
        }

        /**
         * When full screen content is already shown, the new view is dismissed at once through its
         * own callback. Otherwise it is added to the container, and phones outside aiCustomer
         * pages switch to sensor landscape.
         */
        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            super.onShowCustomView(view, callback)
            if (customView != null) {
                callback.onCustomViewHidden()
                return
            }
            customView = view
            customViewCallback = callback
            contractView.customViewContainer.addView(customView)
            if (!DeviceUtils.isPad() && !isAiCustomer()) {
                SlsClog.logEventToCategory(
                    "/WebApp/onShowCustomView",
                    "message" to webView.url.orEmpty()
                )
                activity?.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        }

        /**
         * Always returns true, so the image chooser must eventually answer filePathCallback.
         */
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            imageChooser.onShowFileChooser(webView, filePathCallback, fileChooserParams)
            return true
        }

        /**
         * Single URI variant, also passed straight to the image chooser.
         */
        override fun openFileChooser(
            uploadFile: ValueCallback<Uri>,
            acceptType: String,
            capture: String
        ) {
            imageChooser.openFileChooser(uploadFile, acceptType, capture)
        }

        /**
         * When the platform gives no poster and the switch is on, returns a new 100 by 100 bitmap.
         * A fresh bitmap is fully transparent, so no default poster image is drawn.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            var poster = super.getDefaultVideoPoster()
            if (poster == null && useEmptyVideoPoster) {
                poster = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
            }
            return poster
        }

        /**
         * Grants only a request for exactly audio capture. Denial comes first for other resources,
         * then when detached. The request is granted at once if RECORD_AUDIO is already held,
         * denied if another request is pending, and otherwise stored while the system dialog is
         * launched.
         */
        override fun onPermissionRequest(request: PermissionRequest) {
            val resourcesText = request.resources.joinToString()
            logWithParams(
                "onPermissionRequest",
                "origin" to request.origin,
                "resources" to resourcesText
            )
            // contentEquals needs the same length and order, so a request for audio and video
            // together is denied.
            if (!request.resources.contentEquals(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))) {
                logWithParams(
                    "onPermissionRequestDenied",
                    "reason" to "unsupported_resources"
                )
                request.deny()
                return
            }
            val fragmentContext = context
            if (fragmentContext == null) {
                logWithParams(
                    "onPermissionRequestDenied",
                    "reason" to "fragment_not_attached"
                )
                request.deny()
                return
            }
            val microphonePermission =
                ContextCompat.checkSelfPermission(fragmentContext, Manifest.permission.RECORD_AUDIO)
            if (microphonePermission == PackageManager.PERMISSION_GRANTED) {
                logWithParams(
                    "onPermissionRequestGranted",
                    "reason" to "android_permission_granted"
                )
                request.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
                return
            }
            // Only one system dialog may be pending; a second page request is denied and not
            // queued.
            if (pendingAudioPermissionRequest != null) {
                logWithParams(
                    "onPermissionRequestDenied",
                    "reason" to "request_in_progress"
                )
                request.deny()
                return
            }
            pendingAudioPermissionRequest = request
            logWithParams(
                "requestRecordAudioPermission",
                "origin" to request.origin
            )
            recordAudioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }

        /**
         * Compared by identity. Clearing the slot means the later launcher result finds nothing
         * and grants nothing.
         */
        override fun onPermissionRequestCanceled(request: PermissionRequest) {
            logWithParams(
                "onPermissionRequestCanceled",
                "origin" to request.origin
            )
            if (pendingAudioPermissionRequest === request) {
                pendingAudioPermissionRequest = null
            }
        }

    }

    /**
     * With edge to edge enabled, a ZBBaseActivity gets a portrait or landscape config, and an
     * undefined orientation changes nothing. Otherwise the window flags switch: landscape is full
     * screen, portrait is forced out of it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (EdgeToEdgeHelper.isEnabled(activity)) {
            val activity = getActivity() as? ZBBaseActivity ?: return
            val config = when (newConfig.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> EdgeToEdgeConfig.portrait()
                Configuration.ORIENTATION_LANDSCAPE -> EdgeToEdgeConfig.landscape(true)
                else -> return
            }
            activity.updateEdgeToEdgeConfig(config)
            return
        }
        val window = getActivity()?.window ?: return
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    /**
     * Prefixes each line with the session id so lines from different pages can be told apart.
     */
    fun log(message: String) {
        logTree.verbose("[${getSessionId()}]-$message")
    }

    fun logError(t: Throwable? = null, message: String? = null) {
        logTree.logError("[${getSessionId()}]-${message}", t)
    }

    /**
     * Formats the node name and key/value pairs into one line, then logs it through log.
     */
    fun logWithParams(
        nodeName: String,
        vararg params: Pair<String, Any?>
    ) {
        log(LogFactory.formatNodeLine(nodeName, *params))
    }

    /**
     * getBooleanQueryParameter defaults to true, so only an explicit value turns caching off. For
     * example zebra_cache=false or zebra_cache=0 gives true, and no parameter gives false. A parse
     * error is logged and gives false, which still allows interception.
     */
    private fun webDisallowIntercept(url: String): Boolean {
        try {
            if (!Uri.parse(url).getBooleanQueryParameter("zebra_cache", true)) {
                log("webDisallowIntercept url: $url")
                return true
            }
            return false
        } catch (e: Exception) {
            logError(e)
            return false
        }
    }

    /**
     * Builds a new PrefixedLogger on every access after setting the tag on the shared tree.
     */
    val logTree: LogFactory.PrefixedLogger
        get() {
            val forest = TreeLogger.tree
            forest.tag(CommonBizTag.JalteLixInternal.tag)
            return LogFactory.PrefixedLogger(forest, ChildTag.JalteLix_WebAppContainer.tag)
        }

    companion object {

        private const val SWITCH_KEY_USE_EMPTY_VIDEO_POSTER = "android.webapp.useEmptyVideoPoster"

        private const val TAG = "BaseWebAppFragment"

        /**
         * Added to every user agent string that updateSettings sets.
         */
        private const val WEB_APP_VERSION = "Webapp_1"

    }
}
