/*
 * Hosts the AI oral-practice web page in a transparent web view and gives its JavaScript native
 * features through the AiOralApi bridge object. onActivityCreated adds a touch overlay, registers
 * the bridge and watches JS readiness; user data that arrives before the page is ready waits in
 * pendingUserData and is forwarded once it is. A later "viewReady" event from the page sets
 * checkWebGLStateReady. Most bridge calls check their JSON, then move to the view's main-thread
 * scope and hand the work to presenters, to use cases held by the AiOralHost activity, or to
 * EventBus events. Audio players in mediaPlayerUseCase are released whenever the room state
 * changes and again in onDestroy.
 */
package com.zebra.android.ai.oral.webapp

import android.graphics.Rect
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.ytkjsbridge.YTKJsBridge
import com.vallenix.android.ytkjsbridge.addEventListener
import com.vallenix.android.ytkjsbridge.addJavascriptObject
import com.vallenix.android.ytkjsbridge.getJsInterface
import com.vallenix.android.ytkjsbridge.ytkjsBridge
import com.vallenix.android.ytkwebview.YTKWebView
import com.vallenix.android.zebra.viewmodel.SharedFlowEmitter
import com.vallenix.android.zebraenglish.webapp.data.TranslucentConfig
import com.vallenix.android.zebraenglish.webapp.fragment.FullyTransparentWebAppView
import com.vallenix.android.zebraenglish.webapp.fragment.WebAppFragment
import com.vallenix.engine.render.filter.CenterStageFilter
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zebra.android.ai.oral.AiOralError
import com.zebra.android.ai.oral.AiOralLiveNewFrogHelper
import com.zebra.android.ai.oral.getAiOralResourceCache
import com.zebra.android.ai.oral.data.ClientState
import com.zebra.android.ai.oral.data.DisconnectReason
import com.zebra.android.ai.oral.data.ImagePosition
import com.zebra.android.ai.oral.data.LiveRoomTheme
import com.zebra.android.ai.oral.data.MicrophonePosition
import com.zebra.android.ai.oral.data.UiLayoutPosition
import com.zebra.android.ai.oral.data.UiLayoutRiveInfo
import com.zebra.android.ai.oral.presenter.AiOralLiveWebAppPresenter
import com.zebra.android.ai.oral.replay.activity.AiOralReplayActivity
import com.zebra.android.ai.oral.replay.presenter.AiOralReplayWebAppPresenter
import com.zebra.service.account.AccountServiceApi
import com.zebra.service.uploader.IOSSHelper
import com.zebra.service.uploader.UploaderServiceApi
import com.zebra.service.webapp.WebAppServiceApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlinx.coroutines.plus
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import unnamed.AiOralHost
import unnamed.AiOralLiveWebAppLoadError
import unnamed.AiOralReplayWebAppLoadError
import unnamed.AppContextUtils
import unnamed.AudioPlayerManager
import unnamed.CompatUtils
import unnamed.GlobalIdProvider
import unnamed.EncyclopediaCacheStorage
import unnamed.JsBridgeReport
import unnamed.JsonUtils
import unnamed.TreeLogger
import unnamed.SetCameraPositionEvent
import unnamed.ShowCountdownEvent
import unnamed.SingleTapListener
import unnamed.logEvent
import unnamed.StudentVoiceViewDisableEvent
import unnamed.TapEvent
import unnamed.TeacherVoiceViewDisableEvent
import unnamed.WebAppContractView
import com.zebra.android.ai.oral.usecase.WebAppVideoUseCase
import unnamed.WebResourceUtils
import unnamed.reportError
import com.zebra.android.ai.oral.webapp.startVideoTransition as startVideoTransitionCommand
import com.zebra.android.ai.oral.webapp.takePhoto as takePhotoCommand

/**
 * Code here calls livePresenter and replayPresenter through safe calls, so whichever one is null
 * is skipped and the same path serves both live and replay screens.
 */
class AiOralWebAppFragment : WebAppFragment(), SharedFlowEmitter {

    companion object {
        /** Logs a failed screenshot, fails the page's callback and reports it. */
        fun screenshotNotifyError(fragment: AiOralWebAppFragment, onResult: (String) -> Unit, e: Exception) {
            fragment.commonLogger.w(e.message)
            onResult.reportError(e)
            JsBridgeReport("jsBridge", "screenshot").error(e.message ?: "")
        }

        /** 交由 YTKWebView 处理的视频扩展名 */
        val videoExtensions = setOf("mp4", "webm", "m4v", "mov")

        /** 序列化 ClientState 时跳过贴纸状态字段 */
        val gson: Gson = GsonBuilder()
            .serializeNulls()
            .addSerializationExclusionStrategy(object : ExclusionStrategy {
                // Only fields declared directly on ClientState with these two names are left out;
                // fields with the same names on other classes are still written. Because the
                // builder calls serializeNulls, other null fields still appear as JSON null in
                // what getClientStateFromNative returns.
                override fun shouldSkipField(f: FieldAttributes): Boolean {
                    if (f.declaringClass == ClientState::class.java) {
                        return f.name in setOf("studentStaticStickerState", "teacherStaticStickerState")
                    }
                    return false
                }

                // Returning false here means no whole class is ever excluded; exclusion works only
                // field by field.
                override fun shouldSkipClass(clazz: Class<*>): Boolean {
                    return false
                }
            })
            .create()
    }

    /** 公共日志打印tag */
    internal val commonTag = AiOralWebAppTagProvider()

    /** 自定义jsbridge日志上报 */
    val jsBridgeReporter = JsBridgeReport("jsBridge", "AiOralWebAppFragment")

    /**
     * Computed on every read: it calls tag on TreeLogger.root and returns that same root object,
     * not a separate logger.
     */
    val commonLogger: TreeLogger.LogTag
        get() {
            val logger = TreeLogger.root
            logger.tag("AiOralWebAppFragment")
            return logger
        }

    /**
     * 从 JSONObject 中获取 Float 值，键不存在或解析失败时返回 null。
     */
    private fun JSONObject.optFloat(key: String): Float? {
        // A missing key gives null without logging. A key whose value getDouble cannot read as a
        // number, such as {"speed":"fast"}, logs the exception and also gives null. Callers must
        // therefore treat null as both "absent" and "unreadable".
        if (!has(key)) {
            return null
        }
        return try {
            // getDouble also accepts numeric strings, so {"faceSize":"0.3"} gives 0.3f.
            getDouble(key).toFloat()
        } catch (e: JSONException) {
            commonLogger.e(e)
            null
        }
    }

    /**
     * The first read fixes the value for the fragment's lifetime. If that read happens while
     * activity is null, false is cached.
     */
    val isReplay: Boolean by lazy {
        activity is AiOralReplayActivity
    }

    /** AI Oral 回放录制时的 JS 指令分发。 */
    inner class ReplayRecordMode {
        /**
         * Timeouts of web commands are tracked on the view's scope; timeouts and resets are only
         * logged.
         */
        internal val dispatcher = ReplayRecordingWebCommandDispatcher(
            ReplayRecordModeDispatcherScope(this@AiOralWebAppFragment),
            ReplayRecordModeDispatcherTimeout(this@AiOralWebAppFragment),
            onReset = ReplayRecordModeDispatcherTracking(this@AiOralWebAppFragment),
        )

        /**
         * 重置录制状态：取消进行中的任务，清空待确认的 token 并生成新的录制状态。
         */
        fun resetRecording(reason: String) {
            dispatcher.reset(reason)
        }
    }

    /**
     * Built without synchronization on the first call of getReplayRecordModeIfRecording made
     * during a recording, then kept. Every later recording of this fragment uses the same
     * dispatcher, which resetRecording clears.
     */
    private val replayRecordModeDelegate: ReplayRecordMode by lazy(LazyThreadSafetyMode.NONE) {
        ReplayRecordMode()
    }

    /**
     * Holds user data that arrived before the page was JS-ready. onUserData appends to it and the
     * JS-ready observer drains it in arrival order. The shown code touches it only on the main
     * thread.
     */
    val pendingUserData = arrayListOf<IUserData>()

    /**
     * The same storage supplies the web view cache that ytkWebViewLazy attaches to the new
     * YTKWebView.
     */
    override val resourceCacheStorage: EncyclopediaCacheStorage = getAiOralResourceCache()

    /**
     * Returns the shared recorder only while the host is an AiOralHost that is recording a replay,
     * and null otherwise. Callers use ?. so that recording-only steps do nothing outside a
     * recording.
     */
    fun getReplayRecordModeIfRecording(): ReplayRecordMode? {
        val host = activity as? AiOralHost
        return if (host != null && host.isReplayRecording) {
            replayRecordModeDelegate
        } else {
            null
        }
    }

    /**
     * A default MutableSharedFlow keeps no replay and has no buffer. A value emitted while no
     * collector is active is dropped, and an emit suspends until active collectors have taken the
     * value.
     */
    val emitFlow = MutableSharedFlow<Long>()

    val clearFlow = MutableSharedFlow<Long>()

    /**
     * The viewReady listener cancels this job and sets it to null, so any work held here stops
     * once the page reports its view ready.
     */
    var viewReadyJob: Job? = null

    /**
     * translucentConfig is ignored: the page is always shown in a fully transparent container.
     */
    override fun newContractView(inflater: LayoutInflater, translucentConfig: TranslucentConfig): WebAppContractView {
        return FullyTransparentWebAppView(inflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Paired with unregisterSafely in onDestroy, so this registration lasts from activity
        // creation until the fragment is destroyed, not just as long as the view.
        CompatUtils.registerSafely(this)

        // The panel is added last, so it lies over the web view and sees every touch first. Each
        // event goes to the gesture detector for single taps and is then passed to webView. The
        // listener returns whether the web view handled the event.
        val detector = GestureDetector(requireContext(), SingleTapListener())
        val touchPanel = View(requireContext())
        touchPanel.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
            webView.dispatchTouchEvent(event)
        }
        contractView.webContainer.addView(touchPanel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Each call of onActivityCreated registers a new AiOralApi, whose @JavascriptInterface
        // methods become callable from the page.
        webView.addJavascriptObject(AiOralApi())

        // A minimum of 1 keeps the WebView from enlarging very small text that the page sets on
        // purpose.
        webView.settings.minimumFontSize = 1
        webView.settings.minimumLogicalFontSize = 1

        // JS 就绪后通知 presenter，并补发就绪前收到的 userData
        getJsReadyData().observe(viewLifecycleOwner) { ready ->
            if (ready) {
                // Presenters learn that JS is ready before the buffered data is sent to them.
                // Because the LiveData value is already true here, onUserData forwards each
                // buffered item instead of buffering it again.
                livePresenter?.onJsReady()
                replayPresenter?.onJsReady()
                // onUserData launches on Main.immediate, so on the main thread each item is
                // forwarded in turn and keeps its arrival order.
                pendingUserData.forEach {
                    onUserData(it)
                }
                // The list is cleared after the loop, not inside it, because forEach is still
                // walking the list.
                pendingUserData.clear()

                logEvent("AIOral/WebApp/JsReady")
            }
        }

        webView.addEventListener("viewReady") {
            // The viewReady event can arrive more than once; cancelling and clearing the job each
            // time leaves nothing pending.
            viewReadyJob?.cancel()
            viewReadyJob = null
            commonLogger.i("viewReady")

            livePresenter?.onJsViewReady()
            replayPresenter?.onJsViewReady()
            // Sets the flag that marks the page ready for checkWebGLIfNeeded's WebGL probe.
            checkWebGLStateReady.value = true
        }

        // 房间状态变更时释放音频播放器
        val host = activity as? AiOralHost
        // Each emission of widgetStates releases every audio player, whatever the new state is.
        // Collection is bound to the view's lifecycle scope and stops when the view is destroyed.
        host?.useCaseHolder?.roomStateUseCase?.widgetStates?.onEach {
            mediaPlayerUseCase.releaseAllPlayers()
        }?.launchIn(viewLifecycleOwner.lifecycleScope + Dispatchers.Main.immediate)

        // Gesture updates are sent to the page only in live mode; replay screens never collect
        // them.
        if (!isReplay) {
            // 手势识别信息变更通知前端
            (activity as? AiOralHost)?.useCaseHolder?.handGestureUseCase?.gestures?.onEach { gestureInfo ->
                aiOralWebAppService.onGestureChange(gestureInfo)
                commonLogger.d("onGestureChange: $gestureInfo")
            }?.launchIn(viewLifecycleOwner.lifecycleScope + Dispatchers.Main.immediate)
        }
    }

    var livePresenter: AiOralLiveWebAppPresenter? = null

    var replayPresenter: AiOralReplayWebAppPresenter? = null

    var jsReadyFlag = false

    /** True once the page's view is ready, when the page can be asked whether it draws WebGL. */
    val checkWebGLStateReady = MutableStateFlow(false)

    /** Whether the page's web view draws WebGL (a replay is only recorded where it does). */
    suspend fun checkWebGLIfNeeded(): Boolean = suspendCancellableCoroutine { continuation ->
        ytkWebView.evaluateJavascript(
            "(function(){try{var c=document.createElement('canvas');" +
                "return !!(c.getContext('webgl')||c.getContext('experimental-webgl'));}catch(e){return false;}})()"
        ) { continuation.resume(it == "true") }
    }

    /** 播放器 Use Case：处理音频播放 */
    val mediaPlayerUseCase: AudioPlayerManager = AudioPlayerManager().apply {
        // The focus handler uses the fragment's context and falls back to the application context
        // once the fragment is detached. onDestroy clears it.
        focusHandler = { this@AiOralWebAppFragment.context ?: AppContextUtils.getAppContext() }
        // Player events reach prepareAudio and playAudio through emitFlow and clearFlow.
        listener = AiOralPlayerCallback(this, this@AiOralWebAppFragment)
    }

    /**
     * mediaPlayerUseCase is a fragment field, not a view field, so its players outlive view
     * recreation until this point. Here it is unregistered, its focus handler is cleared and every
     * player is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        CompatUtils.unregisterSafely(this)

        mediaPlayerUseCase.logger.i("release")
        mediaPlayerUseCase.focusHandler = null
        mediaPlayerUseCase.releaseAllPlayers()
    }

    /**
     * The web view is built on first use with the application context, not the activity, and
     * attached to the AI oral cache's web view cache before it is returned.
     */
    private val ytkWebViewLazy = lazy {
        val context = AppContextUtils.getAppContext()
        val webview = YTKWebView(context).apply {
            YTKWebView.attachCacheStorage(this, resourceCacheStorage.webViewCache)
            c = true
        }
        webview
    }

    override val ytkWebView: YTKWebView by ytkWebViewLazy

    override fun onInterceptRequest(request: WebResourceRequest): WebResourceResponse? {
        // Only GET requests whose URL path ends in a listed extension go to the YTKWebView
        // resource provider. For example, "/media/clip.MP4" gives "mp4" and matches; "/media/clip"
        // gives "" and does not; "/v1.2/clip" gives "2/clip" and does not. The query string is not
        // part of the path, so "clip.mov?x=1" still matches. A null response from loadResponse
        // falls back to the default handling.
        return if (request.method.equals("GET", ignoreCase = true) && videoExtensions.contains(request.url?.path.orEmpty().substringAfterLast('.', "").lowercase())) {
            WebResourceUtils.loadResponse(ytkWebView.resourceProvider(), request.url.toString()) ?: super.onInterceptRequest(request)
        } else {
            super.onInterceptRequest(request)
        }
    }

    override fun onDestroyView() {
        // View 销毁前重置录制 dispatcher，非录制态为 no-op
        getReplayRecordModeIfRecording()?.resetRecording("destroyView")
        super.onDestroyView()
    }

    @Keep
    inner class AiOralApi {

        /**
         * FAILED and SUCCESS are getters that build a new object on every read, so a receiver that
         * changes one reply cannot affect later replies.
         */
        val FAILED: JSONObject
            get() = JSONObject(mapOf("finish" to false))

        val SUCCESS: JSONObject
            get() = JSONObject(mapOf("finish" to true))

        /**
         * Null when the activity is not an AiOralHost or its holder has no video use case.
         */
        val webAppVideoUseCase: WebAppVideoUseCase?
            get() = (activity as? AiOralHost)?.useCaseHolder?.webAppVideoUseCase

        fun jsonObjectOf(vararg args: Pair<String, Any?>): JSONObject {
            return JSONObject(mapOf(*args))
        }

        /**
         * Every bridge task runs on the view lifecycle scope. Main.immediate runs the block inline
         * when the caller is already on the main thread and posts it otherwise. Reading
         * viewLifecycleOwner throws when the fragment has no view. Work still running when the
         * view is destroyed is cancelled, so its callback is then never called.
         */
        private fun launch(
            dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
            block: suspend CoroutineScope.() -> Unit,
        ) {
            viewLifecycleOwner.lifecycleScope.launch(dispatcher) {
                block()
            }
        }

        /**
         * The extension comes from the last path segment only. "/data/rec.m4a" gives
         * "<userId>/<deviceId>-<millis>.m4a". "/data/rec" gives no suffix, and so does "/a.b/rec",
         * because the dot in a folder name is cut off first.
         */
        private fun newUploadFileKey(path: String): String {
            val extension = path.substringAfterLast('/').substringAfterLast('.', "")
            val suffix = if (extension.isEmpty()) "" else ".$extension"
            return "${AccountServiceApi.getUserLogic().getUserId()}/${GlobalIdProvider.deviceId}-${System.currentTimeMillis()}$suffix"
        }

        /**
         * Logs the error, then reports it through the callback's reportError. The callback itself
         * is not called with a value here.
         */
        fun <T> ((T) -> Unit).videoError(message: String, error: Throwable) {
            commonLogger.e(error, message)
            reportError(error)
        }

        /**
         * Without a distinct JVM name, this and the extension above would compile to the same
         * signature (callback, String, Throwable) and clash.
         */
        @JvmName("videoErrorOf")
        fun <T> videoError(callback: (T) -> Unit, message: String, error: Throwable) = callback.videoError(message, error)

        /** The page's screen, as the bridge commands' split functions reach it. */
        val activity: androidx.fragment.app.FragmentActivity?
            get() = this@AiOralWebAppFragment.activity

        /** The page's logger, as the bridge commands' split functions log. */
        val logger: TreeLogger.LogTag
            get() = commonLogger

        @JavascriptInterface
        fun setHandGestureRecognition(param: JSONObject) {
            launch {
                this@AiOralWebAppFragment.setHandGestureRecognition(param)
            }
        }

        /**
         * 获取内置播放器播放音频的时长
         */
        @JavascriptInterface
        fun getAudioDuration(playerId: Long): Long {
            // Answers synchronously on the calling thread by reading the players map. An unknown
            // playerId, or a player whose duration is null, gives 0, so the page cannot tell "no
            // player" from "zero length".
            mediaPlayerUseCase.logger
                .i("getAudioDuration playerId: $playerId")
            val players = mediaPlayerUseCase.players
            val duration = if (players.keys.contains(playerId)) {
                players[playerId]?.duration ?: 0L
            } else {
                mediaPlayerUseCase.logger
                    .w("playerId not found in playerIdList")
                0L
            }
            commonLogger.i("getAudioDuration: playerId = $playerId duration = $duration ms")
            return duration
        }

        @JavascriptInterface
        fun playAudio(playerId: Long, callback: (Long) -> Unit) {
            launch {
                this@AiOralWebAppFragment.playAudio(playerId, callback)
            }
        }

        @JavascriptInterface
        fun pauseAudio(playerId: Long) {
            launch {
                mediaPlayerUseCase.pause(playerId)
            }
        }

        @JavascriptInterface
        fun pauseAudioAsync(playerId: Long, onReturn: (Unit) -> Unit) {
            launch {
                mediaPlayerUseCase.pause(playerId)
                onReturn(Unit)
            }
        }

        @JavascriptInterface
        fun deleteAudioAsync(playerId: Long, onReturn: (Unit) -> Unit) {
            launch {
                mediaPlayerUseCase.delete(playerId)
                onReturn(Unit)
            }
        }

        @JavascriptInterface
        fun deleteAudio(playerId: Long) {
            launch {
                mediaPlayerUseCase.delete(playerId)
            }
        }

        @JavascriptInterface
        fun seekAudio(playerId: Long, position: Long, onReturn: (Unit) -> Unit) {
            launch {
                this@AiOralWebAppFragment.seekAudio(playerId, position, onReturn)
            }
        }

        @JavascriptInterface
        fun getStudentVolume(callback: (JSONObject) -> Unit) {
            launch {
                this@AiOralWebAppFragment.getStudentVolume(callback, this@AiOralApi)
            }
        }

        @JavascriptInterface
        fun resetCameraPosition(callback: (Unit) -> Unit) {
            launch {
                this@AiOralWebAppFragment.resetCameraPosition(callback)
            }
        }

        @JavascriptInterface
        fun getClientStateFromNative(): JSONObject? {
            val host = activity as? AiOralHost
            val state = host?.useCaseHolder?.roomStateUseCase?.localState
            if (state == null) {
                commonLogger.w("getClientStateFromNative: roomState is null")
                return null
            } else {
                val stateJsonStr = gson.toJson(state)
                val stateJsonObj = JSONObject(stateJsonStr)
                commonLogger.i("getClientStateFromNative: $stateJsonObj")
                return stateJsonObj
            }
        }

        @JavascriptInterface
        fun getFrogCommonParams(): JSONObject {
            commonLogger.i("getFrogCommonParams")
            return if (isReplay) {
                val map = replayPresenter?.frogHelper?.let {
                    mapOf(
                        "userid" to AccountServiceApi.getUserLogic().getUserId(),
                        "oral_mission_id" to it.oralMissionId,
                        "room_id" to it.roomId,
                        "formal" to it.formal,
                    )
                } ?: emptyMap()

                JSONObject(map)
            } else {
                JSONObject(
                    mapOf(
                        "userid" to AccountServiceApi.getUserLogic().getUserId(),
                        "total_duration" to AiOralLiveNewFrogHelper.totalDuration,
                        "total_valid_duration" to AiOralLiveNewFrogHelper.totalValidDuration,
                        *AiOralLiveNewFrogHelper.commonParams(),
                    )
                )
            }
        }

        @JavascriptInterface
        fun getFrogCommonParamsAsync(onReturn: (JSONObject) -> Unit) {
            commonLogger.i("getFrogCommonParamsAsync")
            onReturn(getFrogCommonParams())
        }

        @JavascriptInterface
        fun getAIOralConfig(): String {
            val host = activity as? AiOralHost
            val roomConfig = host?.roomConfig

            // 返回配置信息给 JavaScript
            val config = roomConfig?.webInfo
            commonLogger.i("getAIOralConfig: $config")
            if (config == null) {
                JsBridgeReport("jsBridge", "getAIOralConfig")
                    .warn("roomState is null")
            }
            return config ?: ""
        }

        /** 切换 Native 布局类型：triple_split（三分屏）/ full（全屏）。通过回调通知完成。 */
        @JavascriptInterface
        fun changeNativeLayout(layoutType: String, callback: (Unit) -> Unit) {
            // Only "triple_split" and "full" are accepted. Any other value fails the callback
            // through reportError, and the layout is not touched.
            if (layoutType !in arrayOf("triple_split", "full")) {
                callback.reportError(IllegalArgumentException("invalid layoutType: $layoutType"))
                return
            }
            commonLogger.i("changeNativeLayout: $layoutType")

            // Without a layout presenter the callback fails.
            val uiLayoutPresenter = (activity as? AiOralHost)?.uiLayoutPresenter
                ?: return callback.reportError(IllegalStateException("no uiLayoutPresenter"))
            val onChanged = {
                callback(Unit)
            }
            val host = activity as? AiOralHost
            // While a replay is being recorded, the change must go through the presenter's
            // recording mode so that it is recorded. A missing recording mode fails the callback
            // instead of falling back to the plain change.
            if (host != null && host.isReplayRecording) {
                val record = uiLayoutPresenter.replayRecordMode
                if (record == null) {
                    callback.reportError(IllegalStateException("Replay recording requires uiLayoutPresenter.replayRecordMode"))
                    return
                }
                record.changeLayout(layoutType, onChanged)
            } else {
                uiLayoutPresenter.changeNativeLayout(layoutType, onChanged)
            }
        }

        @JavascriptInterface
        fun setStudentCameraPosition(json: String): JSONObject {
            commonLogger.i("setStudentCameraPosition: $json")
            runCatching {
                val positionJson = JSONObject(json)
                // opt returns null only for a missing key. An explicit JSON null is returned as
                // JSONObject.NULL, so {"width":null} passes this check and relies on the later
                // parsing.
                if (positionJson.opt("centerOffsetX") == null || positionJson.opt("centerOffsetY") == null || positionJson.opt("width") == null || positionJson.opt("height") == null || positionJson.opt("webviewIsFront") == null) {
                    throw IllegalArgumentException("centerOffsetX, centerOffsetY, width, height, webviewIsFront are required")
                }
                positionJson
            }.onFailure {
                commonLogger.e(it)
            }.getOrNull() ?: return FAILED

            val position = runCatching {
                JsonUtils.fromJson(UiLayoutPosition::class.java, json)
            }.onFailure {
                commonLogger.e(it)
            }.getOrNull() ?: return FAILED

            val micPosition = runCatching {
                JsonUtils.fromJson(MicrophonePosition::class.java, json)
            }.onFailure {
                commonLogger.e(it)
            }.getOrNull() ?: return FAILED

            launch {
                (activity as? AiOralHost)?.uiLayoutPresenter?.setStudentCameraPosition(position, micPosition)
            }
            return SUCCESS
        }

        @JavascriptInterface
        fun setImagePosition(json: String, callback: (JSONObject) -> Unit) {
            commonLogger.i("setImagePosition: $json")
            val position = runCatching {
                JsonUtils.fromJson(ImagePosition::class.java, json)
            }.onFailure {
                commonLogger.e(it)
            }.getOrNull() ?: run {
                callback(FAILED)
                return
            }

            // The presenter's result answers the page; without a host presenter the page gets no
            // answer.
            launch {
                this@AiOralWebAppFragment.setImagePosition(position, callback, this@AiOralApi)
            }
        }

        @JavascriptInterface
        fun setRivePosition(json: String): JSONObject {
            commonLogger.i("setRivePosition: $json")
            runCatching {
                return@runCatching JSONObject(json).also {
                    if (listOf("riveUrl", "riveType", "artboardName", "stateMachineName", "centerOffsetX", "centerOffsetY", "width", "height", "webviewIsFront").any { key -> it.opt(key) == null }) {
                        throw IllegalArgumentException("artboardName, stateMachineName, centerOffsetX, centerOffsetY, width, height, webviewIsFront are required")
                    }
                }
            }.onFailure {
                commonLogger.e(it)
            }.getOrNull() ?: return FAILED

            val position = runCatching {
                JsonUtils.fromJson(UiLayoutPosition::class.java, json)
            }.onFailure {
                commonLogger.e(it)
            }.getOrNull() ?: return FAILED

            val riveInfo = runCatching {
                JsonUtils.fromJson(UiLayoutRiveInfo::class.java, json)
            }.onFailure {
                commonLogger.e(it)
            }.getOrNull() ?: return FAILED

            val micPosition = runCatching {
                JsonUtils.fromJson(MicrophonePosition::class.java, json)
            }.onFailure {
                commonLogger.e(it)
            }.getOrNull() ?: return FAILED
            launch {
                (activity as? AiOralHost)?.uiLayoutPresenter?.setRivePosition(position, micPosition, riveInfo)
            }

            return SUCCESS
        }

        @JavascriptInterface
        fun removeRive(json: String): JSONObject {
            commonLogger.i("removeRive: $json")
            runCatching {
                val riveJson = JSONObject(json)
                if (riveJson.opt("riveType") == null) {
                    throw IllegalArgumentException("riveType are required")
                }
                riveJson
            }.onFailure {
                commonLogger.e(it)
            }.getOrNull() ?: return FAILED

            val riveInfo = runCatching {
                JsonUtils.fromJson(UiLayoutRiveInfo::class.java, json)
            }.onFailure {
                commonLogger.e(it)
            }.getOrNull() ?: return FAILED

            (activity as? AiOralHost)?.uiLayoutPresenter?.removeRive(riveInfo)
            return SUCCESS
        }

        @JavascriptInterface
        fun setCameraPosition(json: String, callback: (JSONObject) -> Unit) {
            commonLogger.i("setCameraPosition: $json")
            val type = runCatching {
                JSONObject(json).also {
                    if (listOf("centerOffsetX", "centerOffsetY", "width", "height", "webviewIsFront").any { key -> it.opt(key) == null }) {
                        throw IllegalArgumentException("centerOffsetX, centerOffsetY, width, height, webviewIsFront are required")
                    }
                }.optString("type")
            }.onFailure {
                commonLogger.e(it)
                callback(FAILED)
            }.getOrNull() ?: return
            val position = runCatching {
                JsonUtils.fromJson(UiLayoutPosition::class.java, json)
            }.onFailure {
                commonLogger.e(it)
                callback(FAILED)
            }.getOrNull() ?: return

            launch {
                EventBus.getDefault().post(SetCameraPositionEvent(type, position, callback))
            }
        }

        @JavascriptInterface
        fun clearVideoTransition(callback: (Unit) -> Unit) {
            launch {
                this@AiOralWebAppFragment.clearVideoTransition(callback)
            }
        }

        /**
         * 截屏，rect 的 x/y/width/height 为相对窗口的比例
         */
        @JavascriptInterface
        fun screenshot(rect: JSONObject, onResult: (String) -> Unit) {
            commonLogger.i("screenshot: $rect")

            fun notifyError(e: Exception) {
                commonLogger.w(e.message)
                onResult.reportError(e)
                JsBridgeReport("jsBridge", "screenshot").error(e.message ?: "")
            }

            val x = rect.optDouble("x")
            val y = rect.optDouble("y")
            val width = rect.optDouble("width")
            val height = rect.optDouble("height")
            // All four edges must lie in [0,1] and the size must be positive. x=0.2 with width=0.5
            // gives a right edge of 0.7 and passes; x=0.6 with width=0.5 gives 1.1 and fails.
            if (listOf(x, y, x + width, y + height).any { it < 0 || it > 1 }
                || width <= 0 || height <= 0) {
                notifyError(IllegalArgumentException("invalid param: $rect"))
                return
            }

            val window = activity?.window
            if (window == null) {
                notifyError(IllegalArgumentException("window is null"))
                return
            }

            // Fractions are scaled by the decor view's size. On a 1080x1920 window, x=0.1, y=0.2,
            // width=0.5, height=0.25 gives Rect(108, 384, 648, 864).
            val windowWidth = window.decorView.width
            val windowHeight = window.decorView.height
            val captureRect = Rect(
                (x * windowWidth).toInt(),
                (y * windowHeight).toInt(),
                ((x + width) * windowWidth).toInt(),
                ((y + height) * windowHeight).toInt(),
            )
            // The capture runs on the IO dispatcher. Exceptions thrown there go through
            // notifyError to the page, the log and JsBridgeReport.
            launch(Dispatchers.IO) {
                try {
                    captureScreenshot(window, captureRect, onResult)
                } catch (e: Exception) {
                    notifyError(e)
                }
            }
        }

        /**
         * 截取 WebView 区域，rect 的 x/y/width/height 为相对 WebView 的比例
         */
        @JavascriptInterface
        fun webviewScreenCapture(rect: JSONObject, onResult: (String) -> Unit) {
            commonLogger.i("webviewScreenCapture: $rect")

            fun notifyError(e: Exception) {
                commonLogger.w(e.message)
                onResult.reportError(e)
                JsBridgeReport("jsBridge", "webviewScreenCapture").error(e.message ?: "")
            }

            val x = rect.optDouble("x")
            val y = rect.optDouble("y")
            val width = rect.optDouble("width")
            val height = rect.optDouble("height")
            // Uses the same [0,1] edge and positive-size check as screenshot, but the fractions
            // are relative to the web view, not the window.
            if (listOf(x, y, x + width, y + height).any { it < 0 || it > 1 }
                || width <= 0 || height <= 0) {
                notifyError(IllegalArgumentException("invalid param: $rect"))
                return
            }

            val window = activity?.window
            if (window == null) {
                notifyError(IllegalArgumentException("window is null"))
                return
            }

            val webViewWidth = webView.width
            val webViewHeight = webView.height
            if (webViewWidth <= 0 || webViewHeight <= 0) {
                notifyError(IllegalStateException("webView size is invalid, width=$webViewWidth, height=$webViewHeight"))
                return
            }

            val location = IntArray(2)
            // The web view's offset inside the window is added to both corners. A 1000x500 web
            // view at (0, 200) with x=0.5, y=0, width=0.5, height=1 gives Rect(500, 200, 1000,
            // 700).
            webView.getLocationInWindow(location)
            val captureRect = Rect(
                (x * webViewWidth).toInt() + location[0],
                (y * webViewHeight).toInt() + location[1],
                location[0] + ((x + width) * webViewWidth).toInt(),
                location[1] + ((y + height) * webViewHeight).toInt(),
            )
            // Truncating to Int can shrink a thin area to nothing. With x=0.1, width=0.0005 and a
            // 1000-pixel web view, both edges become 100, so the width is 0 and the call is
            // rejected.
            if (captureRect.width() <= 0 || captureRect.height() <= 0) {
                notifyError(IllegalArgumentException("capture rect is invalid: $captureRect"))
                return
            }
            launch(Dispatchers.IO) {
                try {
                    captureScreenshot(window, captureRect, onResult)
                } catch (e: Exception) {
                    notifyError(e)
                }
            }
        }

        @JavascriptInterface
        fun setStudentCenterStageConfig(jsonObj: JSONObject): JSONObject {
            commonLogger.i("setStudentCenterStageConfig: $jsonObj")
            val res = runCatching {
                // A missing "mode" reads as 0, which means follow. Mode 1 means fixed and mode 2
                // turns the feature off; anything else throws and returns FAILED.
                val mode = jsonObj.optInt("mode")
                if (mode < 0 || mode >= 3) {
                    throw IllegalArgumentException("Invalid mode value, must be 0/1/2")
                }

                if (mode == 2) {
                    // 关闭
                    (activity as AiOralHost)
                        .useCaseHolder
                        ?.liveStudentCameraCenterStageUseCase
                        ?.enableCenterStage(false, null)
                } else {
                    // 跟拍 or 固定，参数校验
                    val centerStageConfig = CenterStageFilter.CenterStageConfig()
                    centerStageConfig.mode = if (mode == 0) {
                        CenterStageFilter.CenterStageMode.FOLLOW
                    } else {
                        CenterStageFilter.CenterStageMode.FIX
                    }
                    val faceSize = jsonObj.optFloat("faceSize")
                    val offsetX = jsonObj.optFloat("offsetX")
                    val offsetY = jsonObj.optFloat("offsetY")
                    val speed = jsonObj.optFloat("speed")
                    // The checks are written as !(a > b), so a NaN value fails them too. faceSize
                    // 0.3, offsetX 0.5, offsetY 0.4 and speed 5 pass; speed 25 or faceSize 1 gives
                    // FAILED.
                    if (faceSize == null || !(faceSize > 0f) || !(faceSize < 1f)) {
                        throw IllegalArgumentException("faceSize required in (0,1) when mode != 2")
                    }
                    if (offsetX == null || !(offsetX >= 0f) || !(offsetX <= 1f)) {
                        throw IllegalArgumentException("offsetX required in [0,1] when mode != 2")
                    }
                    if (offsetY == null || !(offsetY >= 0f) || !(offsetY <= 1f)) {
                        throw IllegalArgumentException("offsetY required in [0,1] when mode != 2")
                    }
                    if (speed == null || !(speed > 0f) || !(speed <= 20f)) {
                        throw IllegalArgumentException("speed must be in (0,20], current: $speed")
                    }
                    centerStageConfig.faceSize = faceSize
                    centerStageConfig.offsetX = offsetX
                    centerStageConfig.offsetY = offsetY
                    centerStageConfig.speed = speed

                    (activity as AiOralHost)
                        .useCaseHolder
                        ?.liveStudentCameraCenterStageUseCase
                        ?.enableCenterStage(true, centerStageConfig)
                }

                SUCCESS
            }.onFailure {
                commonLogger.e(it)
            }.getOrElse {
                FAILED
            }
            return res
        }

        /**
         * 异步设置人脸特写配置，委托给同步版逻辑，然后通过回调返回结果
         */
        @JavascriptInterface
        fun setStudentCenterStageConfigAsync(jsonObj: JSONObject, onReturn: (JSONObject) -> Unit) {
            commonLogger.i("setStudentCenterStageConfigAsync: $jsonObj")
            // Runs the synchronous version, then answers on the same thread.
            val result = setStudentCenterStageConfig(jsonObj)
            onReturn(result)
        }

        @JavascriptInterface
        fun showVideo(params: JSONObject, callback: (Boolean) -> Unit) {
            // The show runs on the main scope, and any exception it throws is logged and reported
            // through videoError.
            launch {
                try {
                    // A missing use case is reported to JS by showVideo itself; any other failure
                    // through videoError.
                    this@AiOralWebAppFragment.showVideo(params, this@AiOralApi, callback)
                } catch (e: Exception) {
                    callback.videoError("showVideo failed", e)
                }
            }
        }

        @JavascriptInterface
        fun startVideoTransition(json: String, callback: (Any) -> Unit) {
            launch {
                // A null result is sent to the page as Unit, because the callback takes a non-null
                // Any.
                startVideoTransitionCommand(json) { callback(it ?: Unit) }
            }
        }

        @JavascriptInterface
        fun loadVideo(params: JSONObject, callback: (String) -> Unit) {
            // Exceptions thrown by the delegated load are sent to the page through videoError and
            // do not escape the coroutine.
            launch {
                try {
                    loadVideo(this@AiOralWebAppFragment, params, callback)
                } catch (e: Exception) {
                    callback.videoError("loadVideo failed", e)
                }
            }
        }

        @JavascriptInterface
        fun pauseVideo(params: JSONObject, callback: (Boolean) -> Unit) {
            // Exceptions from the delegated pause are reported through videoError, like the other
            // video commands.
            launch {
                try {
                    pauseVideo(this@AiOralWebAppFragment, params, callback)
                } catch (e: Exception) {
                    callback.videoError("pauseVideo failed", e)
                }
            }
        }

        @JavascriptInterface
        fun playVideo(params: JSONObject, callback: (Boolean) -> Unit) {
            // Exceptions from the delegated play are reported through videoError.
            launch {
                try {
                    this@AiOralWebAppFragment.playVideo(params, this@AiOralApi, callback)
                } catch (e: Exception) {
                    callback.videoError("playVideo failed", e)
                }
            }
        }

        @JavascriptInterface
        fun disposeVideo(params: JSONObject, callback: (Boolean) -> Unit) {
            // Exceptions from the delegated dispose are reported through videoError.
            launch {
                try {
                    this@AiOralWebAppFragment.disposeVideo(params, this@AiOralApi, callback)
                } catch (e: Exception) {
                    callback.videoError("disposeVideo failed", e)
                }
            }
        }

        @JavascriptInterface
        fun prepareAudio(audioUrl: String, callback: (Long) -> Unit) {
            // The fragment's prepareAudio answers the callback later, on the main scope.
            launch {
                this@AiOralWebAppFragment.prepareAudio(audioUrl, callback)
            }
        }

        @JavascriptInterface
        fun hideFlash(callback: (Unit) -> Unit) {
            // The fragment's hideFlash answers the callback; this method only moves the call onto
            // the main scope.
            launch {
                this@AiOralWebAppFragment.hideFlash(callback)
            }
        }

        @JavascriptInterface
        fun showFlash(callback: (JSONObject) -> Unit) {
            // The fragment's showFlash answers the callback, on the main scope.
            launch {
                this@AiOralWebAppFragment.showFlash(callback)
            }
        }

        @JavascriptInterface
        fun hideCountdown(callback: (Unit) -> Unit) {
            commonLogger.i("hideCountdown")
            livePresenter?.hideCountdown(callback)
            replayPresenter?.hideCountdown(callback)
        }

        @JavascriptInterface
        fun showCountdown(callback: (JSONObject) -> Unit) {
            commonLogger.i("showCountdown")
            EventBus.getDefault().post(ShowCountdownEvent(callback))
        }

        @JavascriptInterface
        fun disableStudentVoiceView(disable: Boolean) {
            commonLogger.i("disableStudentVoiceView: $disable")
            EventBus.getDefault().post(StudentVoiceViewDisableEvent(disable))
        }

        @JavascriptInterface
        fun disableTeacherVoiceView(disable: Boolean) {
            commonLogger.i("disableTeacherVoiceView: $disable")
            EventBus.getDefault().post(TeacherVoiceViewDisableEvent(disable))
        }

        @JavascriptInterface
        fun takePhoto(callback: (String) -> Unit) {
            launch {
                takePhotoCommand(callback)
            }
        }

        @JavascriptInterface
        fun uploadFileForAIOral(params: JSONObject, callback: (JSONObject) -> Unit) {
            commonLogger.i("uploadFileForAIOral: $params")

            fun notifyError(e: Exception) {
                commonLogger.e(e, "uploadFileForAIOral failed")
                callback.reportError(e)
            }

            // optString gives "null" for an explicit JSON null, so that text is treated as missing
            // just like an empty or blank id.
            val fileId = params.optString("fileId").takeUnless { it.isBlank() || it == "null" }
            if (fileId == null) {
                notifyError(IllegalArgumentException("fileId is empty"))
                return
            }
            val file = WebAppServiceApi.getWebAppFileInterceptor().getFile(fileId)
            // A file that cannot be resolved, no longer exists or has zero length fails before any
            // object key is built.
            if (file == null || !file.exists() || file.length() <= 0L) {
                notifyError(IllegalArgumentException("file not exists or empty, fileId=$fileId"))
                return
            }

            val objectKey = UploaderServiceApi.ossHelper
                .buildObjectKey(newUploadFileKey(file.absolutePath), IOSSHelper.OssServiceType.NORMAL)
            val url = UploaderServiceApi.ossHelper.getUrl(objectKey)
            commonLogger.i("uploadFileForAIOral callback url: $url")
            callback(jsonObjectOf("url" to url))

            // runCatching only covers starting the upload. A later failure reaches only the
            // onFailure logging callback.
            runCatching {
                UploaderServiceApi.uploadManager.uploadFile(
                    AppContextUtils.getAppContext(),
                    file.absolutePath,
                    objectKey,
                    onSuccess = {
                        commonLogger.i("uploadFileForAIOral upload success, fileId: $fileId, url: $url")
                    },
                    onFailure = {
                        commonLogger.w("uploadFileForAIOral upload failed, fileId: $fileId")
                    },
                )
            }.onFailure {
                commonLogger.e(it, "uploadFileForAIOral start upload failed")
            }
        }

        @JavascriptInterface
        fun userClickInWebAsync(params: JSONObject, onReturn: (Unit) -> Unit) {
            commonLogger.i("userClickInWebAsync: $params")
            userClickInWeb(params)
            onReturn(Unit)
        }

        @JavascriptInterface
        fun userClickInWeb(params: JSONObject) {
            commonLogger.i("userClickInWeb: $params")
            // The click details are passed as they are in TapEvent to whichever subscriber handles
            // taps.
            EventBus.getDefault().post(TapEvent(params))
        }

        @JavascriptInterface
        fun setLiveRoomTheme(json: String, callback: (JSONObject) -> Unit) {
            commonLogger.i("setLiveRoomTheme: $json")
            val theme = runCatching {
                JsonUtils.fromJson(LiveRoomTheme::class.java, json)
            }.onFailure {
                commonLogger.e(it)
            }.getOrNull()

            launch {
                if (theme == null) {
                    callback(FAILED)
                    return@launch
                }
                (activity as? AiOralHost)?.uiLayoutPresenter?.setLiveRoomTheme(theme)
                callback(SUCCESS)
            }
        }

        @JavascriptInterface
        fun continueVideoTransition(callback: (Unit) -> Unit) {
            launch {
                this@AiOralWebAppFragment.continueVideoTransition(callback)
            }
        }

        @JavascriptInterface
        fun clearLiveRoomTheme() {
            commonLogger.i("clearLiveRoomTheme")

            with (activity as? AiOralHost) {
                this?.uiLayoutPresenter?.clearLiveRoomTheme()
            }
        }

        @JavascriptInterface
        fun sendWidgetState(state: String) {
            launch {
                this@AiOralWebAppFragment.sendWidgetState(state)
            }
        }

        @JavascriptInterface
        fun sendWidgetEvent(event: String) {
            launch {
                this@AiOralWebAppFragment.sendWidgetEvent(event)
            }
        }

        @JavascriptInterface
        fun sendWidgetEventAsync(event: String, callback: (Unit) -> Unit) {
            launch {
                this@AiOralWebAppFragment.sendWidgetEventAsync(event, callback)
            }
        }

        @JavascriptInterface
        fun onWebViewError(description: String?, retryable: Boolean) {
            commonLogger.i("onWebViewError description: $description, retryable: $retryable")
            launch {
                this@AiOralWebAppFragment.onWebViewError(retryable, description.orEmpty())
            }
        }
    }

    @Keep
    interface AiOralWebAppService {
        fun onGestureChange(data: JSONObject)

        fun onPauseReplay(param: Unit)

        fun onResumeReplay(param: Unit)

        fun onSeekReplay(param: JSONObject)

        fun onWidgetEvent(event: String, callback: (Any) -> Unit)

        fun onWidgetState(state: String, callback: (Any) -> Unit)
    }

    override fun onUrlLoadFailed(failingUrl: String?, errorCode: Int, errorMessage: String?) {
        // Only a failure of the active presenter's own page URL is handled here; the live
        // presenter's URL is used when both presenters are set. Failures of other URLs get only
        // the base handling.
        super.onUrlLoadFailed(failingUrl, errorCode, errorMessage)
        if (failingUrl == (livePresenter ?: replayPresenter)?.webappUrl) {
            logEvent(
                "AIOral/WebApp/Error",
                "errorCode" to errorCode,
                "errorReason" to errorMessage,
                "url" to failingUrl,
            )
            // The error type follows the screen mode; it is logged through clog before any
            // reconnect attempt.
            val error: AiOralError = if (isReplay) {
                AiOralReplayWebAppLoadError
            } else {
                AiOralLiveWebAppLoadError
            }

            error.clog()
            // Only the live presenter supplies an engine use case, so a failed replay page is only
            // logged and reported. In live mode, the retry action given with the disconnect reason
            // reloads the live page.
            val engineLiveUseCase = livePresenter?.engineLiveUseCase
            engineLiveUseCase?.canReconnect(
                DisconnectReason.Error.WebappLoadFailed(error) {
                    livePresenter?.reloadWebApp()
                }
            )
        }
    }

    /** 收到上游推送数据 */
    fun onUserData(userData: IUserData?) {
        // Data that arrives without a view is dropped with a warning; it is not buffered.
        if (view == null) {
            commonLogger.w("onUserData but view is null")
            return
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            // A null payload is ignored inside the coroutine. Otherwise it goes to both presenters
            // once JS is ready, or waits in pendingUserData until the ready observer forwards it.
            if (userData == null) {
                return@launch
            }
            if (getJsReadyData().value == true) {
                livePresenter?.onUserData(userData)
                replayPresenter?.onUserData(userData)
            } else {
                pendingUserData.add(userData)
            }
        }
    }

    /**
     * The service object is built on first use, which may be the first gesture update, and needs
     * webView and its bridge to exist by then.
     */
    private val aiOralWebAppServiceLazy = lazy {
        val bridge: YTKJsBridge = webView.ytkjsBridge
        bridge.getJsInterface<AiOralWebAppService>()
    }

    val aiOralWebAppService: AiOralWebAppService by aiOralWebAppServiceLazy
}
