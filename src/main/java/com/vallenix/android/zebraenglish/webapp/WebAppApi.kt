package com.vallenix.android.zebraenglish.webapp

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.core.content.ContextCompat
import com.vallenix.android.zebra.calendar.event.CalendarEventHelper
import com.vallenix.android.zebra.calendar.event.CalendarEventInfo
import com.vallenix.android.zebraenglish.web.data.Position
import com.vallenix.android.zebraenglish.webapp.data.WebAppButtonInfo
import com.zebra.android.common.base.YtkActivity
import com.zebra.android.service.web.WebConfigManager
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ConfigRequest
import unnamed.IWebAppApi
import unnamed.JsonUtils
import unnamed.TreeLogger
import unnamed.PermissionTipDialog
import unnamed.reportError
import com.vallenix.android.zebraenglish.webapp.addCoin as addPoints
import com.vallenix.android.zebraenglish.webapp.request as proxyRequest
import com.vallenix.android.zebraenglish.webapp.shareBySystem as startSystemShare

/**
 * The JavaScript commands of a web app page (the page calls them through the JS bridge, each with
 * its arguments and, where it expects an answer, a reply callback). They act on the page's
 * container, webApiHandler.
 */
open class WebAppApi(val webApiHandler: ConfigRequest) : IWebAppApi,
    CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) {

    val activity: YtkActivity?
        get() = webApiHandler.getHostYtkActivity()

    val logger: TreeLogger.LogTree
        get() = TreeLogger.tag("WebAppApi")

    /** Whether WeChat shares go through the share service's WeChat platform (the web config's switch) or the WeChat utilities. */
    val useNewWechatShare: Boolean
        get() = WebConfigManager.config.useNewWechatShare

    /** Mini program types WeChat knows: release, test and preview. */
    val WXMiniProgramTypeList = listOf(0, 1, 2)

    /** The progress (0..1) of each download the page started, by its call id. */
    val callIdToDownloadProgress2: MutableMap<String, Float> = ConcurrentHashMap()

    private val pendingActions = mutableListOf<() -> Unit>()
    private var businessTag = 0

    fun log(message: String) {
        logger.log("[${webApiHandler.getSessionId()}]-$message")
    }

    fun logError(message: String, e: Throwable?) {
        logger.error(e, "[${webApiHandler.getSessionId()}]-$message")
    }

    override fun jsonObjectOf(vararg pairs: Pair<String, Any?>): JSONObject =
        JSONObject().apply { pairs.forEach { (key, value) -> put(key, value ?: JSONObject.NULL) } }

    override fun getBusinessTag(): Int = businessTag

    /** Runs action now if the page is shown, else when it is (a pre-rendered page waits). */
    fun runWhenShowing(action: () -> Unit) {
        if (webApiHandler.isShowing()) action() else synchronized(pendingActions) { pendingActions.add(action) }
    }

    override fun runPendingActions() {
        val actions = synchronized(pendingActions) { pendingActions.toList().also { pendingActions.clear() } }
        actions.forEach { it() }
    }

    override fun release() {
        synchronized(pendingActions) { pendingActions.clear() }
        cancel()
    }

    override fun cancelDownloadTask() {
        callIdToDownloadProgress2.clear()
    }

    override fun callEventTrigger(data: JSONObject) {
        webApiHandler.triggerJsEvent("onEventTrigger", data.toString())
    }

    // region HTTP request proxy

    /** {method: GET|POST|PUT, url, body} -> {headers, data} or {error}. */
    @JavascriptInterface
    fun request(params: JSONObject, onReturn: (JSONObject?) -> Unit) {
        launch {
            proxyRequest(params.optString("method"), params.optString("url"), params.optJSONObject("body"), onReturn)
        }
    }

    // endregion

    // region device

    @JavascriptInterface
    fun checkRecordPermission(onReturn: (JSONObject) -> Unit) {
        val context = activity ?: return onReturn.reportError(IllegalStateException("no activity"))
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
            PackageManager.PERMISSION_GRANTED
        CheckRecordPermissionCallback(onReturn, this).invoke(granted)
    }

    /** {number}: opens the dialer with the number. */
    @JavascriptInterface
    fun callPhone(params: JSONObject) {
        val context = activity ?: return
        CallPhoneAction(params.optString("number"), context).invoke()
    }

    /** {fileId, fileName}: saves the page's local video to the album -> {success}. */
    @JavascriptInterface
    fun saveVideoToAlbum(params: JSONObject, onReturn: (JSONObject) -> Unit) {
        launch {
            try {
                val activity = activity ?: throw IllegalStateException("no activity")
                val file = VideoFileLookupTask(params.optString("fileId")).run()
                    ?: throw IllegalStateException("no local video for ${params.optString("fileId")}")
                val name = params.optString("fileName").ifEmpty { file.name }
                onReturn(jsonObjectOf("success" to SaveVideoToGalleryTask(activity, file, name).run()))
            } catch (e: Throwable) {
                logError("saveVideoToAlbum failed", e)
                onReturn.reportError(e)
            }
        }
    }

    // endregion

    // region calendar

    /**
     * {title, startTime, endTime, desc, location, recurrenceRule, remindTimeBeforeStart}: adds the event with its
     * reminder to the app's calendar, once -> {status: success|failed}.
     */
    @JavascriptInterface
    fun addCalendarEvent(params: JSONObject, onReturn: (JSONObject) -> Unit) {
        val info = JsonUtils.fromJson(CalendarEventInfo::class.java, params.toString()) ?: CalendarEventInfo()
        launch { addCalendarEventAgree(this@WebAppApi, info, onReturn) }
    }

    /** {title, startTime, endTime}: whether the app's calendar holds the event -> {status: success|failed}. */
    @JavascriptInterface
    fun fetchCalendarEvent(params: JSONObject, onReturn: (JSONObject) -> Unit) {
        val info = JsonUtils.fromJson(CalendarEventInfo::class.java, params.toString()) ?: CalendarEventInfo()
        launch { fetchCalendarEvent(info, onReturn) }
    }

    /** Asks for the calendar permissions, then adds the event unless it is there already. */
    suspend fun tryAddCalenderEvent(activity: YtkActivity, eventInfo: CalendarEventInfo, callback: (JSONObject) -> Unit) {
        val result = CalendarEventHelper.addCalendarEvent(activity, eventInfo) { showPermissionAlertDialog(activity, it) }
        result.exceptionOrNull()?.let { logError("addCalendarEvent failed", it) }
        callback(jsonObjectOf("status" to if (result.isSuccess) "success" else "failed"))
    }

    suspend fun tryGetCalenderEvent(activity: YtkActivity, eventInfo: CalendarEventInfo, callback: (JSONObject) -> Unit) {
        callback(jsonObjectOf("status" to if (CalendarEventHelper.hasEvent(eventInfo)) "success" else "failed"))
    }

    /** The tip for refused permissions (requestCode: their bits), which offers the system settings. */
    fun showPermissionAlertDialog(activity: YtkActivity, requestCode: Int) {
        activity.contextDelegate.showDialogFragment(
            PermissionTipDialog::class.java, Bundle().apply { putInt("permission.request.code", requestCode) }
        )
    }

    // endregion

    // region share

    /** {title, text}: hands the text to the system share sheet. */
    @JavascriptInterface
    fun shareBySystem(params: JSONObject, onReturn: (Unit) -> Unit) {
        val activity = activity ?: return onReturn.reportError(IllegalStateException("no activity"))
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, params.optString("text"))
        val chooser = Intent.createChooser(intent, params.optString("title").ifEmpty { null })
        startSystemShare(activity, chooser, onReturn)
    }

    /**
     * (shareInfo, type): shares a link or an image (by file id, URL or Base64) to a WeChat chat, or
     * to Moments when type is "WeChatTimeline"; the page is answered when the user comes back to it,
     * or at once with the error when the share can't be made.
     */
    @JavascriptInterface
    fun doShare(shareInfo: JSONObject, type: String?, onReturn: (Unit) -> Unit) {
        val activity = activity ?: return onReturn.reportError(IllegalStateException("no activity"))
        webApiHandler.setShare(true, onReturn)
        launch { doShareSuspend(shareInfo, activity, this@WebAppApi, type.orEmpty(), onReturn) }
    }

    /** (miniProgramInfo): shares a WeChat mini program to a chat; answered as doShare is. */
    @JavascriptInterface
    fun shareMiniProgram(miniProgramInfo: JSONObject, onReturn: (Unit) -> Unit) {
        val activity = activity ?: return onReturn.reportError(IllegalStateException("no activity"))
        webApiHandler.setShare(true, onReturn)
        launch { MiniProgramShareTask(miniProgramInfo, activity, this@WebAppApi, onReturn).run(this) }
    }

    // endregion

    // region title bar, coins, page

    /** {x, y, count}: flies count coins from the point (in dp) to the coin view. */
    @JavascriptInterface
    fun startAddZebraCoinAnimation(params: JSONObject, onReturn: (Unit) -> Unit) {
        val position = Position(params.optInt("x"), params.optInt("y"))
        runWhenShowing {
            webApiHandler.showAddZebraCoinAnimation(position, params.optInt("count"), StartCoinAnimationAction(onReturn))
        }
    }

    /** {point, subject}: adds the coins the page awarded to the user's points. */
    @JavascriptInterface
    fun addCoin(params: JSONObject) {
        launch { addPoints(this@WebAppApi, params.optInt("point"), params.optInt("subject")) }
    }

    /** {id, text}: shows one right button whose tap answers with its id. */
    @JavascriptInterface
    fun setRightSingleButton(params: JSONObject, onReturn: (Int) -> Unit) {
        val info = JsonUtils.fromJson(WebAppButtonInfo::class.java, params.toString()) ?: WebAppButtonInfo()
        // The bar's right side is a layout of two buttons; the page's single button is the first.
        val button = webApiHandler.titleBar().button1View
        button.text = info.text ?: ""
        button.visibility = android.view.View.VISIBLE
        val action = SetRightSingleButtonAction(onReturn, info)
        button.setOnClickListener { action() }
    }

    /** {show}: shows or hides the right button. */
    @JavascriptInterface
    fun showRightButton(params: JSONObject, onReturn: (Unit) -> Unit) {
        webApiHandler.titleBar().button1View.visibility =
            if (params.optBoolean("show", true)) android.view.View.VISIBLE else android.view.View.GONE
        ShowRightButtonAction(onReturn).invoke()
    }

    @JavascriptInterface
    fun setStatusBarTranslucent() {
        launch { SetStatusBarTranslucentAction(this@WebAppApi).invoke() }
    }

    /** {enable, closeAll}: whether back goes to the page ("close" event) or closes it. */
    @JavascriptInterface
    fun switchBackPressInterceptor(params: JSONObject) {
        webApiHandler.switchBackPressInterceptor(params.optBoolean("enable"), params.optBoolean("closeAll", true))
    }

    /** {url, isRedirect}: opens a native page through the app's router; a redirect then closes this page. */
    @JavascriptInterface
    fun gotoNativeUrl(params: JSONObject) {
        launch { GotoNativeUrlAction(params.optString("url"), params.optBoolean("isRedirect"), this@WebAppApi).invoke() }
    }

    @JavascriptInterface
    fun closeWebView() {
        launch { webApiHandler.closeWebView() }
    }

    // endregion
}
