/*
 * Hosts a web app page inside either a plain WebView or a combined WebViewBridge proxy, chosen by
 * useCombineWebView, and connects the page to native code through a JS bridge. onCreate fixes a
 * session id first; onActivityCreated then installs the bridge objects and event listeners, and
 * only after that posts webviewInitedData, which releases any loadUrl coroutine waiting for it.
 * loadUrl adds common query parameters and applies the URL's layout flags before loading. When the
 * page sends its jsReady event, jsReadyData turns true, the loading view and the timeout are
 * cleared, and event triggers that were deferred until readiness are delivered. Performance and
 * failure events are reported through the ability object with the session id, URL and preload
 * flags attached.
 */
package com.vallenix.android.zebraenglish.webapp.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.vallenix.android.ytkjsbridge.addEventListener
import com.vallenix.android.ytkjsbridge.addJavascriptObject
import com.vallenix.android.ytkjsbridge.emitEvent
import com.vallenix.android.ytkjsbridge.getJsInterface
import com.vallenix.android.ytkjsbridge.initYtkJsBridge
import com.vallenix.android.ytkjsbridge.setCallback
import com.vallenix.android.ytkjsbridge.ytkjsBridge
import com.vallenix.android.ytkjsbridgex5.x5YtkjsBridge
import com.vallenix.android.zebraenglish.account.data.Profile
import com.vallenix.android.zebraenglish.log.SlsClog
import com.vallenix.android.zebraenglish.share.fb.IFacebookShare
import com.vallenix.android.zebraenglish.util.sendWithExtras
import com.vallenix.android.zebraenglish.util.showToast
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import com.vallenix.android.zebraenglish.web.data.Position
import com.vallenix.android.zebraenglish.webapp.WebAppApi
import com.vallenix.android.zebraenglish.webapp.IWebAppStack
import com.zebra.android.common.base.YtkActivity
import com.zebra.android.common.util.DeviceConstants
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.common.util.VendorUtils
import com.zebra.curry.resources.LangUtils
import com.zebra.lib.log.tags.CommonBizTag
import com.zebra.lib.log.tags.childtags.ChildTag
import com.vallenix.android.zebraenglish.newshare.ShareFragment
import com.zensazo.android.common.navibar.BackAndTwoButtonBar
import com.zebra.service.webapp.WebAppServiceApi
import com.zebra.service.webapp.WebAppSwitchManager
import java.lang.ref.WeakReference
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AppLogger
import unnamed.AppTimestamp
import unnamed.BooleanFormat
import unnamed.Bundles
import unnamed.AppContextUtils
import unnamed.ContinuationUtils
import unnamed.DefaultLoadLogic
import unnamed.WebAppDisplayMonitor
import unnamed.IWebAppApi
import unnamed.JsBridgeLogger
import unnamed.JsObjectProviders
import unnamed.JsonUtils
import unnamed.WebViewCallback
import unnamed.WebAppLoadable
import unnamed.ScreenMirrorCallback
import unnamed.NetworkTools
import unnamed.OneShotObserver
import unnamed.ActivityResultListener
import unnamed.ReceiverCompat
import unnamed.EncyclopediaCacheStorage
import unnamed.StatusBarUtils
import unnamed.StringRes
import unnamed.TextParsing
import unnamed.UiThread
import unnamed.UrlParamBuilder
import unnamed.UrlParams
import unnamed.ViewMargins
import unnamed.WebAppFragmentAbility
import unnamed.PreRenderable
import unnamed.KeyConstants
import unnamed.WebAppStackOwner
import unnamed.WebLog
import unnamed.WebViewImageActionHelper
import unnamed.WebViewBridge
import unnamed.ZebraMaskProvider

/**
 * Pre-render bookkeeping and load policy are delegated to the constructor arguments. The same
 * instances are also called directly (webAppMonitor.markJsReady, loadLogicUseCase.load), so
 * replacing one changes both the delegated members and those direct calls.
 */
@Suppress("DEPRECATION")
open class WebAppFragment(
    private val webAppMonitor: PreRenderable = WebAppDisplayMonitor(),
    val loadLogicUseCase: WebAppLoadable = DefaultLoadLogic(),
) : BaseWebAppFragment(), PreRenderable by webAppMonitor, WebAppLoadable by loadLogicUseCase {

    /**
     * Created once per fragment instance; most business side effects (profile updates, perf
     * reports, timeouts, cache storage) go through this object.
     */
    private val ability: WebAppFragmentAbility = WebAppServiceApi.createWebAppFragmentAbility()

    /**
     * Read once on first use; missing arguments or a missing key both give false, and later
     * changes to the arguments are not seen.
     */
    private val isPreload: Boolean by lazy {
        arguments?.getBoolean("isPreload", false) ?: false
    }
    /**
     * Fetched on the first intercepted request and kept; only URLs in this list produce a
     * preload-hit report.
     */
    private val preDownloadResourceList: List<String> by lazy {
        WebAppServiceApi.getPreDownloadResourceList()
    }

    /**
     * Baseline for the default duration in webappPerfDuration; the retry button resets it before a
     * forced reload.
     */
    override fun getInitStartTime() = initStartTime
    private var initStartTime = SystemClock.elapsedRealtime()

    open fun setInitStartTime(initStartTime: Long) {
        this.initStartTime = initStartTime
    }

    /**
     * Updated each time loadUrl actually runs, so the JsReady duration measures from the latest
     * load.
     */
    private var loadUrlTime = SystemClock.elapsedRealtime()
    /**
     * Reset when the fragment becomes showing and on retry; handleJsReadyEvent reports elapsed
     * time since then, but only while showing.
     */
    private var enterTime = SystemClock.elapsedRealtime()

    /**
     * These two flags select the onBackPressed branch once JS is ready: intercepting sends a close
     * event to the page, otherwise history is walked back unless closeAllWhenBackPressed is true.
     */
    var enableBackPressedIntercept = true
    var closeAllWhenBackPressed = true
    /**
     * Written only through setShowing; it gates resume notifications, back-press handling and the
     * loading-time report.
     */
    private var showing = false

    open fun getShowing() = showing

    var currentShareFragment: ShareFragment? = null
    /**
     * Used when the URL gives no usable hdBackgroundColor; returns the hex string ffffff unless
     * DeviceUtils.useAlternateHdPadding() is true. Subclasses can override it.
     */
    open fun getDefaultHDPaddingColor(): String {
        if (!DeviceUtils.useAlternateHdPadding()) {
            return "ffffff"
        }
        return ""
    }

    private val defaultTranslucentBgColor = ""
    open fun getDefaultTranslucentBgColor() = defaultTranslucentBgColor

    /**
     * Built once and reused if registerNetworkReceiver runs again.
     */
    private var networkReceiver: BroadcastReceiver? = null
    /**
     * Ensures only the first page failure of this fragment's lifetime is reported; it is never
     * reset.
     */
    private var pageFailedReported = false
    /**
     * Reset for each new base URL in beforeLoadUrl so HtmlReady is reported once per load.
     */
    private var pageFinished = false
    private var onJsDataReadyCallback: (() -> Unit)? = null
    /**
     * One-shot action run on the next onResume and then cleared.
     */
    private var onLogin: (() -> Unit)? = null
    /**
     * Set together with isSharing through setShare; on resume the action runs once and both are
     * cleared.
     */
    private var onShare: ((Unit) -> Unit)? = null
    private var isSharing = false
    private var facebookShare: IFacebookShare? = null
    private var container: FrameLayout? = null
    private var url: String? = null
    var isLoadingUrl = false
    /**
     * Both helpers are created on first use and receive every onActivityResult forwarded by this
     * fragment.
     */
    override val webViewImageActionHelper: WebViewImageActionHelper by lazy {
        ability.createFragmentWebViewImageActionHelper(this)
    }
    override val paytmHelper: ActivityResultListener by lazy { ability.createFragmentPayTMHelper(this) }
    open fun getJsReadyData(): MutableLiveData<Boolean> = jsReadyData

    /**
     * Null before any load, false after beforeLoadUrl starts a new page, true after the page's
     * jsReady event. It is updated with postValue, which applies later on the main thread, so a
     * read of value right after posting can still see the previous state.
     */
    private val jsReadyData = MutableLiveData<Boolean>()
    /**
     * Becomes true at the end of bridge setup in onActivityCreated; loadUrl suspends until then.
     */
    private val webviewInitedData = MutableLiveData<Boolean>()
    private var stableSessionId: String? = null
    /**
     * Main-thread handler whose only job is the jsReady timeout: message 1 (MSG_SHOW_FAIL) calls
     * showFail. It is scheduled from setShowing and the retry button and removed on jsReady, on
     * retry and in onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == 1) {
            showFail()
        }
        true
    }

    /**
     * Created in onActivityCreated, so startMirrorProjection does nothing before that.
     */
    private var mirrorProjectionHandler: ScreenMirrorCallback? = null

    /**
     * Subclasses return false to keep the loading view from ever being shown or hidden by this
     * class.
     */
    open val loadingViewEnabled: Boolean
        get() = true

    /**
     * Routes the load logic's callbacks back into this fragment: its loadUrl requests reach
     * this.loadUrl, and onClose calls setShowing(true), which arms the jsReady timeout and sends
     * the show event.
     */
    init {
        loadLogicUseCase.setLoadLogicDelegate(object : WebViewCallback {
            override fun loadUrl(url: String?, force: Boolean) {
                this@WebAppFragment.loadUrl(url, force)
            }

            override fun onClose() {
                setShowing(true)
            }

        })
    }
    //jsReadyData没有数据，说明还没有页面还没加载。等后面再执行
    open fun callEventTrigger(name: Any) {
        if (getJsReadyData().value == true) {
            jsInterface.onEventTrigger(name)
        } else {
            lifecycleScope.launch {
                waitJsReady()
                jsInterface.onEventTrigger(name)
            }
        }
    }

    /**
     * Same deferral as the untyped overload, for a named event with an optional string payload.
     */
    override fun callEventTrigger(name: String, data: String?) {
        if (getJsReadyData().value == true) {
            jsInterface.onEventTrigger(name, data)
        } else {
            lifecycleScope.launch {
                waitJsReady()
                jsInterface.onEventTrigger(name, data)
            }
        }
    }

    /**
     * Runs as a coroutine so that calls made before onActivityCreated wait for the bridge setup.
     * beforeLoadUrl must run before setUrl because it compares the old URL with the new one. A
     * null or empty URL updates state but loads nothing, because getUrlWithCommonParams then
     * returns null.
     */
    override fun loadUrl(url: String?, force: Boolean): Job = lifecycleScope.launch {
        waitWebViewInited()
        beforeLoadUrl(url, force)
        setUrl(url)
        processQueryParams(url)
        loadUrlTime = SystemClock.elapsedRealtime()
        val target = getUrlWithCommonParams() ?: return@launch
        if (useCombineWebView) {
            webViewProxy?.loadUrl(target)
        } else {
            webView.loadUrl(target)
        }
    }

    /**
     * When not forced and UrlParams.baseUrl gives the same value for the current and new URLs, the
     * page state is kept: no loading view, and jsReadyData and pageFinished are left as they are.
     * Otherwise readiness and HtmlReady tracking restart for the new page.
     */
    private fun beforeLoadUrl(newUrl: String?, force: Boolean = false) {
        if (!force && UrlParams.baseUrl(getUrl()) == UrlParams.baseUrl(newUrl)) return
        showLoadingView()
        resetTitleBar()
        getJsReadyData().postValue(false)
        pageFinished = false
        if (useCombineWebView) {
            webViewProxy
            getUrl()
            isPreload
        } else {
            webView
            getUrl()
            isPreload
        }
    }

    /**
     * Overseas builds use the variant that keeps parameters already present in the URL; other
     * builds append a fixed set.
     */
    private fun appendCommonParams(url: String): String {
        if (DeviceUtils.isOverseas()) {
            return appendCommonParams18n(url)
        }
        return appendCommonParamsNot18n(url)
    }

    /**
     * courseLanguage, _productId and language are added only when the URL lacks them and, for the
     * two language values, when they are non-empty; timestamp, device type, country and mask are
     * always added. Non-pad devices get the device type phone. The return inside runCatching
     * leaves the function, so the fallback below runs only if something threw.
     */
    private fun appendCommonParams18n(url: String): String {
        val params = ArrayList<Pair<String, Any?>>()
        runCatching {
            val queryParameterNames = Uri.parse(url).queryParameterNames ?: emptySet()
            params.add("" to AppTimestamp.value)
            params.add("device-type" to if (DeviceUtils.isPad()) "" else "phone")
            if (!queryParameterNames.contains("courseLanguage") && LangUtils.getCourseLanguage().isNotEmpty()) {
                params.add("courseLanguage" to LangUtils.getCourseLanguage())
            }
            if (!queryParameterNames.contains("_productId")) {
                params.add("_productId" to DeviceUtils.getAppEnv().productId)
            }
            if (!queryParameterNames.contains("language") && LangUtils.getLanguage().isNotEmpty()) {
                params.add("language" to LangUtils.getLanguage())
            }
            params.add("country" to LangUtils.getCountry())
            params.add("__zebraMask__" to ZebraMaskProvider.getMask())
            return UrlParamBuilder.build(url, *params.toTypedArray())
        }.onFailure {
            log(it.message.toString())
        }
        return appendCommonParamsNot18n(url)
    }

    /**
     * Appends every common parameter without checking what the URL already contains; how clashes
     * are merged is left to UrlParamBuilder.
     */
    private fun appendCommonParamsNot18n(url: String): String {
        return UrlParamBuilder.build(
            url,
            "" to AppTimestamp.value,
            "courseLanguage" to LangUtils.getCourseLanguage(),
            "language" to LangUtils.getLanguage(),
            "country" to LangUtils.getCountry(),
            "device-type" to DeviceConstants.getDeviceType(),
            "__zebraMask__" to ZebraMaskProvider.getMask()
        )
    }

    /**
     * 添加事件监听
     */
    private fun addEventListener() {
        if (useCombineWebView) {
            webViewProxy?.apply {
                addEventListener("jsReady") { handleJsReadyEvent() }
                addEventListener(
                    "purchaseSuccess"
                ) { handlePurchaseSuccessEvent(it as JSONArray?) }
                addEventListener(
                    "receivedTrialLesson"
                ) { handleReceivedTrialLessonEvent(it as JSONArray?) }
                addEventListener(
                    "setUserProfile"
                ) { handleSetUserProfileEvent(it as JSONArray?) }
                addEventListener(
                    "pageContentError"
                ) { handlePageContentError(it as JSONArray?) }
                addEventListener("didReadRemark") { handleDidReadRemarkEvent() }
                addEventListener(
                    "remarkPointAdded"
                ) { handleRemarkPointAddedEvent(it as JSONArray?) }
                addEventListener(
                    "quitAnimationRemarkAndJump"
                ) { handleQuizAnimationRemarkAndJumpEvent() }
            }
        } else {
            webView.apply {
                addEventListener("jsReady") { _: JSONArray? -> handleJsReadyEvent() }
                addEventListener(
                    "purchaseSuccess"
                ) { handlePurchaseSuccessEvent(it) }
                addEventListener(
                    "receivedTrialLesson"
                ) { handleReceivedTrialLessonEvent(it) }
                addEventListener(
                    "setUserProfile"
                ) { handleSetUserProfileEvent(it) }
                addEventListener(
                    "pageContentError"
                ) { handlePageContentError(it) }
                addEventListener("didReadRemark") { _: JSONArray? -> handleDidReadRemarkEvent() }
                addEventListener(
                    "remarkPointAdded"
                ) { handleRemarkPointAddedEvent(it) }
                addEventListener(
                    "quitAnimationRemarkAndJump"
                ) { _: JSONArray? -> handleQuizAnimationRemarkAndJumpEvent() }
            }
        }
    }

    /**
     * Broadcasts jump_daily_report first, then closes this web app from the stack 500 ms later.
     */
    private fun handleQuizAnimationRemarkAndJumpEvent() {
        log("quitAnimationRemarkAndJump")
        sendLocalBroadcast("jump_daily_report", null)
        UiThread.runDelayed(500L) { closeWebView() }
    }

    private fun handleDidReadRemarkEvent() {
        log("[didReadRemark]")
        sendLocalBroadcast("refresh_notice", null)
        ability.runWhenLauncherConnected {
        }
    }

    /**
     * Notifies the ability only when the first array element parses to a non-null value through
     * TextParsing.parseOrNull; a null array or an unparsable element does nothing.
     */
    private fun handleRemarkPointAddedEvent(remark: JSONArray?) {
        log("remarkPointAdded")
        if (remark != null) {
            val text = remark.optString(0)
            if (TextParsing.parseOrNull(text) != null) {
                ability.onRemarkPointAdded()
            }
        }
    }

    /**
     * The first array element is read as a Profile JSON string; a missing element gives an empty
     * string, and any parse or update error is logged instead of thrown.
     */
    private fun handleSetUserProfileEvent(data: JSONArray?) {
        logWithParams("setUserProfile", "param" to data.toString())
        try {
            val profile =
                JsonUtils.fromJson(Profile::class.java, data?.optString(0).orEmpty())
            if (profile != null) {
                ability.updateProfile(profile)
            }
        } catch (e: Throwable) {
            logError(e)
        }
    }

    /**
     * Element 1 is the subject; org.json optInt gives 0 when it is missing. The mission-list and
     * lesson-bought broadcasts are sent only when the ability asks for a refresh, while
     * receive.free.lesson is sent whenever data is non-null.
     */
    private fun handleReceivedTrialLessonEvent(data: JSONArray?) {
        logWithParams("receivedTrialLesson", "param" to data.toString())
        data?.apply {
            optString(0)
            val subject = optInt(1)
            ability.setFreeLessonTipsShown(subject)
            if (ability.shouldRefreshMissionList()) {
                sendLocalBroadcast("refresh_mission_list", Bundles.ofInt(subject, "subject"))
                sendLocalBroadcast("lesson.bought", null)
            }
            sendLocalBroadcast("receive.free.lesson", null)
        }
    }

    /**
     * Subject is -1 when the array itself is null, and 0 when the array exists but has no integer
     * at index 0, following optInt.
     */
    private fun handlePurchaseSuccessEvent(data: JSONArray?) {
        logWithParams("purchaseSuccess", "param" to data.toString())
        val bundle = Bundle()
        bundle.putInt("subject", data?.optInt(0) ?: -1)
        sendLocalBroadcast("refresh_mission_list", bundle)
        sendLocalBroadcast("lesson.bought", null)
    }

    /**
     * Element 0 is the error code and element 1 the message; both go to the failure report, and a
     * null array is only logged.
     */
    private fun handlePageContentError(data: JSONArray?) {
        logWithParams("pageContentError", "param" to data.toString())
        if (data != null) {
            carpError(data.optInt(0), data.optString(1))
        }
    }

    /**
     * A repeated jsReady while already ready is logged and only marks the monitor. The first one
     * posts readiness, clears the loading and failed views, cancels the timeout, runs the ready
     * callback, and reports first-screen availability and the time since loadUrl.
     */
    private fun handleJsReadyEvent() {
        if (getJsReadyData().value == true) {
            logWithParams("jsReady", "already" to true)
            webAppMonitor.markJsReady(false)
            return
        }
        log("[jsReady]")
        getJsReadyData().postValue(true)

        hideLoadingView()
        contractView.failedView.hide()
        // Loading time counts from enterTime, so it is reported only when the page is visible; a
        // preloaded page that is shown later reports 0 from setShowing instead.
        if (getShowing()) {
            carpLoadingTime(SystemClock.elapsedRealtime() - enterTime)
        }

        handler.removeMessages(MSG_SHOW_FAIL)

        getOnJsDataReadyCallback()?.invoke()

        webappPerfEvent("WebApp/Access/FirstScreen", "available" to true)
        webappPerfDuration("WebApp/Perf/JsReady", SystemClock.elapsedRealtime() - loadUrlTime)

        getUrl()
        isPreload
        webAppMonitor.markJsReady(false)
    }

    private fun showLoadingView() {
        if (loadingViewEnabled) {
            contractView.loadingView.show()
        }
    }

    private fun hideLoadingView() {
        if (loadingViewEnabled) {
            contractView.loadingView.hide()
        }
    }

    /**
     * Retry button: with no network only a toast is shown. Otherwise the failed view is hidden
     * and, if JS is not ready, the timeout is restarted, timings are reset and the current URL is
     * force-reloaded, which bypasses the same-base-URL check. The reload perf event is sent on
     * every click.
     */
    private fun initView() {
        contractView.failedView.initFailedView {
            if (!NetworkTools.isNetworkAvailable()) {
                showToast(LangUtils.getString(StringRes.zebra_common_network_failed))
            } else {
                contractView.failedView.hide()
                if (getJsReadyData().value != true) {
                    handler.removeMessages(MSG_SHOW_FAIL)
                    handler.sendEmptyMessageDelayed(MSG_SHOW_FAIL, ability.getJsReadyTimeout())
                    showLoadingView()
                    setInitStartTime(SystemClock.elapsedRealtime())
                    loadUrl(getUrl(), true)
                    enterTime = SystemClock.elapsedRealtime()
                }
            }
            webappPerfEvent("WebApp/Access/Reload", "noNetwork" to BooleanFormat.toText(true))
        }
        resetTitleBar()
    }

    private fun resetTitleBar() {
        contractView.resetTitleBar()
    }

    /**
     * processQueryParams
     * 处理url参数
     */
    private fun processQueryParams(url: String?) {
        if (url == null) {
            return
        }
        try {
            val uri = Uri.parse(url)
            val hideNavigation = uri.getBooleanQueryParameter(KeyConstants.HIDE_NAVIGATION, false)
            setTitleBar(hideNavigation, uri.getQueryParameter("title"))

            // isFullScreen 是否沉浸状态，隐藏statusBarHolder，趴在状态栏之下
            var isFullScreenViaQuery = uri.getBooleanQueryParameter("isFullScreen", false)
            // 如果activity 是 fullScreen activity, 那直接hide掉StatusBarHolder
            val isFullScreenByActivity = (activity as? YtkActivity)?.isFullScreen() ?: false

            logWithParams(
                "processQueryParams",
                "hideNavigation" to hideNavigation,
                "isFullScreen" to isFullScreenViaQuery,
                "isFullscreenActivity" to isFullScreenByActivity
            )

            // 如果isFullScreen 为 True，隐藏statusBarHolder + 导航栏
            if (isFullScreenViaQuery && hideNavigation) {
                // 状态栏
                if (isFullScreenByActivity) {
                    contractView.statusBarHolder.gone()
                } else {
                    activity?.let { StatusBarUtils.setTransparentStatusBar(it) }
                }
                isImmersiveLayout.value = true

                // 沉浸状态，下移coin到内容区域
                val coinTv = contractView.coinTv
                // The coin text is pushed below the status bar by adding its height to the current
                // top margin, for example 20 + 24 = 44 px; a missing MarginLayoutParams counts as
                // 0.
                val params = coinTv.layoutParams as? ViewGroup.MarginLayoutParams
                ViewMargins.setTopMargin(
                    (params?.topMargin ?: 0) + StatusBarUtils.getStatusBarHeight(coinTv.context),
                    coinTv
                )
            } else if (!isFullScreenViaQuery && !isFullScreenByActivity
                && activity?.isTranslucentStatus() == true
            ) {
                // 如果statusBarHolder是Translucent样式，重绘之
                contractView.statusBarHolder.visible()
                isImmersiveLayout.value = true
            }

            // 支持高清屏幕
            if (DeviceUtils.isPad() && !uri.getBooleanQueryParameter("disableHdFeature", false)) {
                // 高清
                val hdBackgroundColor = uri.getQueryParameter("hdBackgroundColor")
                    .takeIf { !it.isNullOrEmpty() }
                        ?: getDefaultHDPaddingColor()

                contractView.enableHDFeature(hdBackgroundColor)
            }

            // translucentBlockBgColor
            val blockBgColor = uri.getQueryParameter("translucentBackgroundColor")
                    ?: getDefaultTranslucentBgColor()
            contractView.setTranslucentBlockBackgroundColor(blockBgColor)
        } catch (e: Throwable) {
            logError(e, "processQueryParams failed")
        }
    }

    // 检测是否设置沉浸
    private fun Activity.isTranslucentStatus(): Boolean {
        return (this.window?.decorView?.systemUiVisibility ?: 0) and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0
    }

    /**
     * The title bar is changed only when it is a BackAndTwoButtonBar; a null title is shown as
     * empty. When navigation is hidden, the failed view shows its own back button so the user can
     * still leave.
     */
    private fun setTitleBar(hideNavigation: Boolean, title: String?) {
        (contractView.titleBar as? BackAndTwoButtonBar)?.let { backAndTwoButtonBar ->
            backAndTwoButtonBar.visibility = if (!hideNavigation) View.VISIBLE else View.GONE
            backAndTwoButtonBar.setTitle(title ?: "")
        }
        contractView.failedView.isShowBackButton(hideNavigation)
    }

    /**
     * Goes through the load logic, which decides whether to load and calls back into loadUrl
     * through the delegate set in init.
     */
    override fun load(url: String?, force: Boolean) {
        loadLogicUseCase.load(url, force)
    }

    /**
     * Bridge API objects and event listeners must be in place before webviewInitedData becomes
     * true, because that releases pending loadUrl coroutines and the page could otherwise send
     * events before anyone listens. The monitor holds the view only weakly.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initWebAppApi()
        addEventListener()
        webviewInitedData.postValue(true)
        webAppMonitor.webviewRef =
            if (useCombineWebView) WeakReference<Any>(webViewProxy) else WeakReference<Any>(webView)
        initView()

        registerNetworkReceiver()

        mirrorProjectionHandler = ability.createMirrorProjectionHandler(
            this,
            contractView.projectionContainer
        )

        webappPerfDuration("WebApp/Perf/Container")

        // Bridge log lines are tagged with the session id and truncated to the configured limit
        // when it is positive; the enable flag and the limit are read once, when this logger is
        // built.
        val callback = object : JsBridgeLogger {
            val logger = run {
                AppLogger.tag(CommonBizTag.JalteLixInternal.tag)
                WebLog.TaggedLogger(AppLogger.sink, ChildTag.JalteLix_YTKJsBridge.tag)
            }
            val enable = ability.isJsBridgeLogEnabled()
            val limit = ability.getJsBridgeLogLimit()
            override fun log(log: Any?, msg: String) {
                if (!enable) return
                var msgTip = log.toString()
                if (msgTip.length > limit && limit > 0) {
                    msgTip = msgTip.substring(0, limit)
                }
                logger.log("${getSessionId()}]-[$msg]-$msgTip")
            }
        }
        if (useCombineWebView) {
            webViewProxy?.setCallback(callback)
        } else {
            webView.setCallback(callback)
        }
        contractView.onActivityCreated()
    }

    override fun getUrl(): String? {
        return url
    }

    /**
     * Initialises the bridge, then registers the ability's WebAppApi and one object from each
     * registered provider on the active view. The API is kept in webAppApi for pending actions,
     * event JSON building and release in onDestroy.
     */
    private fun initWebAppApi() {
        initYTKJsBridge()
        if (useCombineWebView) {
            webViewProxy?.prepareJsBridge()
            val api: WebAppApi = ability.createWebAppApi(this)
            webViewProxy?.addJavascriptObject(api, "")
            JsObjectProviders.providers.forEach {
                webViewProxy!!
                activity
                val inter = it.create()
                webViewProxy?.addJavascriptObject(inter, "")
                AppLogger.tag(CommonBizTag.JalteLixInternal.tag)
                AppLogger.log("addJavascriptObj: ${inter.javaClass} ")
            }
            webAppApi = api
        } else {
            webView.ytkjsBridge.allowLogout = false
            val api: WebAppApi = ability.createWebAppApi(this)
            webView.addJavascriptObject(api)
            JsObjectProviders.providers.forEach {
                webView
                activity
                val inter = it.create()
                webView.addJavascriptObject(inter)
                AppLogger.tag(CommonBizTag.JalteLixInternal.tag)
                AppLogger.log("addJavascriptObj: ${inter.javaClass} ")
            }
            webAppApi = api
        }
    }

    private var webAppApi: IWebAppApi? = null
    /**
     * Falls back to 0 until the web app API has been created.
     */
    open fun getBizTag(): Int {
        return webAppApi?.getBusinessTag() ?: 0
    }

    /**
     * Rebuilt on every call rather than cached; onUrlLoadFailed compares a failing URL against
     * this value to tell a main-page failure from others.
     */
    private fun getUrlWithCommonParams(): String? {
        return if (getUrl().isNullOrEmpty()) null else appendCommonParams(
            getUrl() ?: ""
        )
    }

    /**
     * Broadcast through the app-context LocalBroadcastManager, so only receivers in this process
     * get it; the optional bundle is attached under the extra key args.
     */
    private fun sendLocalBroadcast(broadcast: String, param: Bundle? = null) {
        val intent = Intent(broadcast)
        param?.also {
            intent.putExtra("args", it)
        }
        LocalBroadcastManager.getInstance(AppContextUtils.getAppContext()).sendBroadcast(intent)
    }

    private fun callOnLoginIfNeed() {
        onLogin?.also {
            it.invoke()
            onLogin = null
        }
    }

    /**
     * Category 1 is used for a WebView load failure and 2 for a jsReady timeout; after the first
     * report of either kind, later failures are not reported.
     */
    private fun reportPageFailed(errorCate: Int, errCode: Int = 0, errMsg: String? = null) {
        if (pageFailedReported) return
        pageFailedReported = true
        webappPerfEvent(
            "WebApp/Access/FirstScreen",
            "available" to false,
            "errorCate" to errorCate,
            "errCode" to errCode,
            "errMsg" to errMsg
        )
    }

    /**
     * Every failure is logged, but only a failure of the main page URL with its common parameters
     * shows the failed view and is reported; failures of other requests leave the page as it is.
     */
    override fun onUrlLoadFailed(url: String?, errorCode: Int, errorMessage: String?) {
        super.onUrlLoadFailed(url, errorCode, errorMessage)
        logError(
            message = WebLog.nullableToTag(
                "onUrlLoadFailed",
                "url" to url,
                "errorCode" to errorCode,
                "errorMessage" to errorMessage
            )
        )
        if (url == getUrlWithCommonParams()) {
            hideLoadingView()
            contractView.failedView.show()
            carpError(errorCode, errorMessage)
            webAppMonitor.monitorClean()
            logError(message = "[showFail]-show failedTipView")

            reportPageFailed(1, errorCode, errorMessage)
        }
    }

    /**
     * Returns early once the fragment is no longer attached, because the delayed message can
     * arrive after removal.
     */
    private fun showFail() {
        if (!isAdded || isDetached) return
        loadUrlTimeOut()
        hideLoadingView()
        contractView.failedView.show()
        SlsClog.logEventToCategory("webview/jsready/timeout", "message" to (getUrl() ?: ""))
        logError(message = WebLog.nullableToTag("showFail", "jsTimeout" to true))
        reportPageFailed(2, 0, null)
    }

    // 监控jsReady超时
    open fun loadUrlTimeOut() {
        webAppMonitor.setJsReadyTimeout()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        webViewImageActionHelper.onActivityResult(requestCode, resultCode, data)
        paytmHelper.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The page receives resume before show; pending share and login callbacks then run once each.
     */
    override fun onResume() {
        super.onResume()
        callEventTrigger("resume", null)
        notifyJsResumed()
        callOnShareIfNeed()
        callOnLoginIfNeed()
    }

    private fun callOnShareIfNeed(): Unit = if (isSharing) {
        onShare?.invoke(Unit)
        setShare(
            false, null
        )
    } else Unit

    private fun carpError(errorCode: Int, errorMessage: String?) {
        "Webapp/Loading/Failed".sendWithExtras(
            "url" to (getUrl() ?: ""),
            "show" to BooleanFormat.toText(isShowing()),
            "errCode" to errorCode.toString(),
            "errMessage" to (errorMessage ?: "")
        )
    }

    /**
     * duration and loadingDuration carry the same value; 0 is reported when the page was already
     * ready at the moment it was shown.
     */
    private fun carpLoadingTime(duration: Long) {
        "Webapp/Loading/Enter".sendWithExtras(
            "url" to (getUrl() ?: ""),
            "duration" to duration.toString(),
            "loadingDuration" to duration.toString(),
            "preload" to isPreload.toString()
        )
    }

    /**
     * Reports a preload hit or miss only for URLs in the pre-download list; a hit means the base
     * class returned a response for it.
     */
    override fun onInterceptRequest(url: String?): WebResourceResponse? {
        val resp = super.onInterceptRequest(url)
        if (preDownloadResourceList.contains(url)) {
            ability.reportPerfEvent(
                "WebApp/Hit/PreLoad",
                getSessionId(),
                url,
                "" to isPreload,
                "hit" to (resp != null)
            )
        }
        return resp
    }

    /**
     * HtmlReady is reported once per load, and only for the main page, compared by base URL;
     * sub-frame or redirect finishes with other base URLs are ignored.
     */
    override fun onPageFinished(url: String?) {
        super.onPageFinished(url)
        if (!pageFinished && UrlParams.baseUrl(url) == UrlParams.baseUrl(getUrl())) {
            pageFinished = true
            webappPerfDuration("WebApp/Perf/HtmlReady")
        }
    }

    override fun getWebappUrl(): String? {
        return getUrlWithCommonParams()
    }

    /**
     * Uses the math resource cache when the owning stack asks for it; with no stack, the default
     * storage is used.
     */
    override val resourceCacheStorage: EncyclopediaCacheStorage
        get() {
            val storage = if (getWebAppStack()?.useMathResourceDir == true) {
                ability.getMathResourceCacheStorage()
            } else {
                super.resourceCacheStorage
            }
            return storage
        }

    /**
     * The default duration is computed at call time from initStartTime; for example, init at 1000
     * ms elapsed and a call at 1850 ms gives 850.
     */
    private fun webappPerfDuration(
        name: String,
        duration: Long = SystemClock.elapsedRealtime() - getInitStartTime()
    ) {
        ability.reportPerfDuration(
            name, duration, getSessionId(), getUrlWithCommonParams(),
            "" to isPreload, "show" to BooleanFormat.toText(isShowing())
        )
    }

    /**
     * Every event carries the session id, the current URL with common parameters, the preload flag
     * and the showing state, followed by the caller's pairs.
     */
    private fun webappPerfEvent(name: String, vararg params: Pair<String, Any?>) {
        ability.reportPerfEvent(
            name,
            getSessionId(),
            getUrlWithCommonParams(),
            "" to isPreload,
            "show" to BooleanFormat.toText(isShowing()),
            *params
        )
    }

    /**
     * Normally already set by onCreate; if it is called earlier, a random id is created and kept,
     * and onCreate then keeps it.
     */
    override fun getSessionId(): String {
        return stableSessionId ?: UUID.randomUUID().toString().also {
            stableSessionId = it
        }
    }

    /**
     * An open share sheet is dismissed first. A hidden fragment does not consume the press. Before
     * JS is ready the web app is closed. After that, interception sends close to the page;
     * otherwise history goes back when allowed and possible; in every other case the web app
     * closes.
     */
    override fun onBackPressed(): Boolean {
        val currentShareFragment = currentShareFragment
        if (currentShareFragment != null) {
            currentShareFragment.dismiss()
            this.currentShareFragment = null
            return true
        }
        if (!getShowing()) return false
        if (getJsReadyData().value != true) {
            closeWebView()
        } else {
            if (enableBackPressedIntercept) {
                callEventTrigger("close", null)
            } else if (!closeAllWhenBackPressed && !useCombineWebView && webView.canGoBack()) {
                webView.goBack()
            } else if (!closeAllWhenBackPressed && useCombineWebView && (webViewProxy?.canGoBack()
                    ?: false)
            ) {
                webViewProxy?.goBack()
            } else {
                closeWebView()
            }
        }
        return true
    }

    /**
     * The page receives pause and, when this fragment is on top of the stack, also hidden.
     */
    override fun onPause() {
        super.onPause()
        callEventTrigger("pause", null)
        notifyJsPaused()
    }

    /**
     * Only the top web app of the stack sends hidden, so pages further down the stack are not
     * notified.
     */
    override fun notifyJsPaused() {
        if (!isStackTop()) return
        lifecycleScope.launch {
            callEventTrigger("hidden", null)
        }
    }

    /**
     * show is sent only when the fragment is both showing and on top of the stack; setShowing
     * calls this again once it becomes showing.
     */
    override fun notifyJsResumed() {
        if (!getShowing() || !isStackTop()) return
        lifecycleScope.launch {
            callEventTrigger("show", null)
        }
    }

    open fun initYTKJsBridge() {
        if (useCombineWebView) {
            webViewProxy?.initJsBridge()
        } else {
            webView.initYtkJsBridge()
        }
    }

    /**
     * Resolved on first use and then fixed. For the proxy, the real view's type selects the
     * bridge: the Google Play channel must have a system WebView and throws otherwise, while other
     * channels use the X5 bridge when the real view is an X5 WebView.
     */
    private val jsInterface: JsInterface by lazy {
        if (useCombineWebView) {
            val webViewProxy = webViewProxy!!
            if (VendorUtils.isGooglePlayChannel()) {
                val realView = webViewProxy.getRealView()
                if (realView !is WebView) {
                    throw IllegalStateException("Should not use x5webView in google play channel")
                }
                realView.ytkjsBridge.getJsInterface<JsInterface>()
            } else {
                val realView = webViewProxy.getRealView()
                if (realView is com.tencent.smtt.sdk.WebView) {
                    realView.x5YtkjsBridge.getJsInterface<JsInterface>()
                } else {
                    (realView as WebView).ytkjsBridge.getJsInterface<JsInterface>()
                }
            }
        } else {
            webView.ytkjsBridge.getJsInterface<JsInterface>()
        }
    }

    /**
     * Sends right away, with no readiness check; emitEvent is the deferring entry point.
     */
    private fun emitEventNow(name: String, data: JSONObject) {
        if (useCombineWebView) {
            webViewProxy()?.emitEvent(name, data)
        } else {
            webView().emitEvent(name, data)
        }
    }

    /**
     * Like callEventTrigger, events sent before readiness wait in a lifecycle-bound coroutine and
     * are lost if the fragment is destroyed first.
     */
    open fun emitEvent(name: String, data: JSONObject) {
        if (getJsReadyData().value == true) {
            emitEventNow(name, data)
        } else {
            lifecycleScope.launch {
                waitJsReady()
                emitEventNow(name, data)
            }
        }
    }

    /**
     * Returns at once when already ready; otherwise it suspends until the one-shot observer on
     * jsReadyData fires, observing with this fragment as lifecycle owner.
     */
    open suspend fun waitJsReady() {
        if (getJsReadyData().value != true) {
            logWithParams("waitJsReady", "jsReady" to false)
            suspendCancellableCoroutine<Unit> { cancellableContinuation ->
                val jsReadyData = getJsReadyData()
                jsReadyData.observe(
                    this,
                    OneShotObserver(
                        { ContinuationUtils.resumeSafely(cancellableContinuation, Unit) },
                        jsReadyData
                    )
                )
            }
        }
    }

    /**
     * Same pattern for webview initialisation, which is posted once from onActivityCreated.
     */
    private suspend fun waitWebViewInited() {
        if (webviewInitedData.value != true) {
            suspendCancellableCoroutine<Unit> { cancellableContinuation ->
                webviewInitedData.observe(
                    this,
                    OneShotObserver(
                        { ContinuationUtils.resumeSafely(cancellableContinuation, Unit) },
                        webviewInitedData
                    )
                )
            }
        }
    }

    override fun setContainer(container: FrameLayout?) {
        this.container = container
    }

    override fun getContainer(): FrameLayout? {
        return this.container
    }

    /**
     * The assist container is the same view that was set through setContainer.
     */
    override fun getAssistContainer(): View? {
        return getContainer()
    }

    override fun monitorClean() {
        webAppMonitor.monitorClean()
    }

    override fun getCacheStorage(): EncyclopediaCacheStorage {
        return resourceCacheStorage
    }

    override fun getFragmentLifecycle(): Lifecycle {
        return lifecycle
    }

    override fun titleBar(): BackAndTwoButtonBar {
        return contractView.titleBar
    }

    override fun coinTv(): TextView {
        return contractView.coinTv
    }

    override fun isShowing(): Boolean {
        return getShowing()
    }

    /**
     * Without a stack owner activity the fragment counts as top, so notifications are still sent.
     */
    override fun isStackTop(): Boolean {
        return getWebAppStack()?.isStackTop(this) ?: true
    }

    /**
     * Only becoming showing has side effects: the jsReady timeout is armed if the page is not
     * ready, show is sent, enterTime restarts, and pending API actions run when pre-rendering is
     * enabled or the page was preloaded. Setting false only stores the flag.
     */
    override fun setShowing(showing: Boolean) {
        this.showing = showing

        if (showing) {
            if (getJsReadyData().value != true) {
                handler.sendEmptyMessageDelayed(MSG_SHOW_FAIL, ability.getJsReadyTimeout())
            }

            notifyJsResumed()

            enterTime = SystemClock.elapsedRealtime()
            if (getJsReadyData().value == true) {
                carpLoadingTime(0)
            }

            if (WebAppSwitchManager.preRenderEnabled) {
                webAppApi?.runPendingActions()
            } else if (isPreload) {
                webAppApi?.runPendingActions()
            }

            if (isPreload) {
                webappPerfEvent(
                    "WebApp/Hit/PreRender",
                    "hit" to (getJsReadyData().value == true)
                )
            }

            logWithParams(
                "showing",
                "isPreload" to isPreload,
                "hit" to (getJsReadyData().value == true)
            )
        }
    }

    open fun getOnJsDataReadyCallback() = onJsDataReadyCallback
    override fun setOnJsDataReadyCallback(callback: (() -> Unit)?) {
        onJsDataReadyCallback = callback
    }

    override fun setShare(isSharing: Boolean, onShare: ((Unit) -> Unit)?) {
        this.isSharing = isSharing
        this.onShare = onShare
    }

    /**
     * Does nothing when the activity is not a WebAppStackOwner.
     */
    override fun closeWebView() {
        getWebAppStack()?.closeWebApp(this)
    }

    override fun setOnLogin(onLogin: () -> Unit) {
        this.onLogin = onLogin
    }

    override fun showAddZebraCoinAnimation(position: Position, count: Int, onEnd: () -> Unit) {
        // Requires the host activity to be a YtkActivity; the cast throws otherwise.
        contractView.showAddZebraCoinAnimation(activity as YtkActivity, position, count, onEnd)
    }

    override fun showAddZebraCoinWithMathAnimation(count: Int, onEnd: () -> Unit) {
        // Skipped when there is no full-screen container or no id for it.
        contractView.fullScreenContainer?.id?.also {
            ability.showAddZebraCoinWithMathAnimation(this, count, it, onEnd)
        }
    }

    open fun setUrl(url: String?) {
        this.url = url
    }

    /**
     * Calls the page directly, with no wait for readiness, unlike callEventTrigger.
     */
    override fun triggerJsEvent(name: String, data: String?) {
        jsInterface.onEventTrigger(name, data)
    }

    override fun switchBackPressInterceptor(enable: Boolean, closeAll: Boolean) {
        this.enableBackPressedIntercept = enable
        this.closeAllWhenBackPressed = closeAll
    }

    override fun startMirrorProjection(params: JSONObject) {
        mirrorProjectionHandler?.startMirrorProjection(params)
    }

    override val fragmentViewModelStoreOwner: WebAppFragment
        get() = this

    override fun setFacebookShare(facebookShare: IFacebookShare?) {
    }

    /**
     * The stack comes from the host activity, so it is null before attachment or in a host that
     * does not own a stack.
     */
    override fun getWebAppStack(): IWebAppStack? {
        return (activity as? WebAppStackOwner)?.webAppStack
    }

    override fun webView(): WebView {
        return webView
    }

    override fun webViewProxy(): WebViewBridge? {
        return webViewProxy
    }

    /**
     * Sends the page sendNetworkStatus with 0 when offline, 1 when online without Wi-Fi and 2 on
     * Wi-Fi. The receiver is registered on the application context, so it has to be unregistered
     * in onDestroy.
     */
    open fun registerNetworkReceiver() {
        if (networkReceiver == null) {
            networkReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    var status = 0
                    if (NetworkTools.isNetworkAvailable()) {
                        status = 1
                        if (NetworkTools.isWifiConnected()) {
                            status = 2
                        }
                    }
                    callEventTrigger("sendNetworkStatus", status.toString())
                }
            }
        }
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        ReceiverCompat.register(
            AppContextUtils.getAppContext(),
            networkReceiver,
            filter
        )
    }

    /**
     * Guarded so repeated calls do not register this subscriber twice.
     */
    override fun registerEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun getHostYtkActivity(): YtkActivity? {
        return activity as? YtkActivity
    }

    /**
     * The bridge logger is replaced only when a view was created, since the web view exists only
     * then. The API is released, the timeout is cancelled, and EventBus and the receiver are
     * unregistered; an exception from unregistering a receiver that is not registered is caught
     * and printed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isViewCreated) {
            val emptyCallback = object : JsBridgeLogger {
                override fun log(log: Any?, msg: String) {
                }
            }
            if (useCombineWebView) {
                webViewProxy?.setCallback(emptyCallback)
            } else {
                webView.setCallback(emptyCallback)
            }
        }

        webAppApi?.release()
        webAppApi?.cancelDownloadTask()
        handler.removeMessages(MSG_SHOW_FAIL)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        networkReceiver?.also {
            try {
                AppContextUtils.getAppContext().unregisterReceiver(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Saves the session id so a recreated fragment keeps reporting under the same id.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_SESSION_ID, getSessionId())
        super.onSaveInstanceState(outState)
    }

    /**
     * Priority: an id already in memory, then saved state, then arguments, then a new UUID. It is
     * written back into the arguments so a fragment rebuilt from its arguments alone keeps the id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        stableSessionId = stableSessionId ?: savedInstanceState?.getString(KEY_SESSION_ID)
                ?: arguments?.getString(KEY_SESSION_ID) ?: UUID.randomUUID().toString()
        arguments?.putString(KEY_SESSION_ID, getSessionId())
        super.onCreate(savedInstanceState)
    }

    override fun onRecordInterrupted(ex: Throwable?) {
        // Sends paused with the exception message, or null, directly to the page without waiting
        // for readiness.
        jsInterface.onRecordTrigger("paused", ex?.message)
    }

    override fun onTitleBarSingleClick() {
        callEventTrigger("clickStatusBar", null)
    }

    /**
     * Event type 1 sends deleteMoment and 2 sends uninterestMoment, as JSON built by the web app
     * API and delivered once JS is ready; type 3 emits the playlist refresh at once with the list
     * type and source id. Other types are ignored, and types 1 and 2 are skipped while webAppApi
     * is null.
     */
    @Subscribe
    open fun onEvent(momentEvent: MomentEvent) {
        when (momentEvent.eventType) {
            1 -> {
                webAppApi?.apply {
                    jsonObjectOf(
                        "eventType" to "deleteMoment",
                        "data" to momentEvent.momentId
                    )?.also {
                        callEventTrigger(it)
                    }
                }
            }

            2 -> {
                webAppApi?.apply {
                    jsonObjectOf(
                        "eventType" to "uninterestMoment",
                        "data" to momentEvent.momentId
                    )?.also {
                        callEventTrigger(it)
                    }
                }
            }

            3 -> {
                if (useCombineWebView) {
                    webViewProxy
                        ?.emitEvent(
                            "zebraMomentPlayListRefresh",
                            momentEvent.listType,
                            momentEvent.sourceId
                        )
                } else {
                    webView.emitEvent(
                        "zebraMomentPlayListRefresh",
                        momentEvent.listType,
                        momentEvent.sourceId
                    )
                }
            }
        }
    }

    override fun markDisplay(force: Boolean) {
        webAppMonitor.markDisplay(force)
    }

    @Keep
    interface JsInterface {
        fun onEventTrigger(name: Any)

        fun onEventTrigger(name: String, data: String?)

        fun onRecordTrigger(name: String, data: String?)
    }

    companion object {
        /**
         * Must match the literal 1 tested in the handler callback.
         */
        private const val MSG_SHOW_FAIL = 1
        private const val ERROR_CATEGORY_WEBVIEW_FAILED = 1
        private const val ERROR_CATEGORY_JS_TIMEOUT = 2
        /**
         * Key for the session id in both saved state and fragment arguments.
         */
        private const val KEY_SESSION_ID = "web_app_session_id"
    }
}
