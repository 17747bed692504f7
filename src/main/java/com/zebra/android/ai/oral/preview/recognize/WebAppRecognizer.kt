/*
 * Streams recorded audio to a speech-recognition server over a WebSocket and reports results
 * through a callback. startRecognize moves the state from INIT to RECOGNIZING, starts the
 * recorder, connects and arms a maximum-duration timer. SocketListener.onOpen then launches
 * sendAudioMessage, which sends an init message and forwards recorder data as indexed packets.
 * Incoming messages are filtered by recognize type; voice-activity messages are reported
 * separately, and a final result marks later connection errors as ignorable. stopRecognize either
 * ends at once or waits up to 3 seconds for a final result, while timeouts and failures go through
 * tryReconnect, which rebuilds the socket context or gives up; every job runs in one scope whose
 * cancellation closes the socket.
 */
package com.zebra.android.ai.oral.preview.recognize

import android.os.Build
import com.vallenix.android.zebraenglish.log.SlsClog
import com.vallenix.android.zebraenglish.record.websocket.data.DataUpstreamMessage
import com.vallenix.android.zebraenglish.record.websocket.data.InitUpstreamMessage
import com.vallenix.android.zebraenglish.record.websocket.data.ScoreDownstreamMessage
import com.vallenix.android.zebraenglish.record.websocket.data.StopUpstreamMessage
import com.vallenix.android.zebraenglish.record.websocket.data.TokenDownstreamMessage
import com.vallenix.android.zebraenglish.record.websocket.data.VADDownStreamMessage
import com.vallenix.android.network.websocket.IWebSocketContext
import com.zensazo.android.common.json.IJsonable
import com.zebra.android.ai.oral.recognize.AiOralAudioRecorder
import com.zebra.android.ai.oral.recognize.AiOralRecognizeASRErrorType
import com.zebra.android.ai.oral.recognize.AiOralRecognizeWebSocketContext
import com.zebra.android.common.util.DeviceUtils
import com.zebra.service.account.AccountServiceApi
import com.zebra.service.media.ZebraMediaServiceApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import okhttp3.Response
import org.json.JSONObject
import unnamed.AudioRecorderListener
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.BizTagFactory
import unnamed.AppInfo
import unnamed.RecognizeConfig
import unnamed.WebAppRecognizeCallback
import unnamed.WebSocketMessageListener
import java.io.File
import kotlin.time.Duration.Companion.seconds

/**
 * audioFilePath yields requestId and, through its alias, the audioUrl param; extraParams are
 * merged into the init params, and its maxAudioLenInMilli and text keys are read directly.
 * recognizeCallback is a public var and may be null, in which case results are dropped silently.
 */
class WebAppRecognizer(
    private val recognizeType: WebAppRecognizeType,
    private val audioFilePath: String?,
    private val extraParams: Map<String, Any?>,
    private val audioFile: File?,
    private val recorderListener: AudioRecorderListener?,
    var recognizeCallback: WebAppRecognizeCallback?,
) : BizLoggable {

    /**
     * Transitions: startRecognize is the only way from INIT to RECOGNIZING; stopRecognize moves
     * INIT straight to END, or RECOGNIZING to END_WAITING_RESULT or END; END_WAITING_RESULT
     * reaches END through a final result or the wait timeout. No path leads back to INIT.
     */
    enum class WebAppRecognizerState {
        INIT, // 初始状态
        RECOGNIZING, // 识别中
        END_WAITING_RESULT, // 已结束，等待结果，最多3秒
        END, // 识别完成
    }

    /**
     * Written by the caller and read from socket callbacks and IO coroutines, so every thread sees
     * the latest value.
     */
    @Volatile
    private var state: WebAppRecognizerState = WebAppRecognizerState.INIT

    private val connectTimeoutSeconds: Int = RecognizeConfig.connectTimeoutSeconds
    /**
     * Incremented by tryReconnect on every failure; any value above zero makes connectWebSocket
     * build a fresh context instead of reusing the current one.
     */
    private var reconnectCount = 0
    /**
     * Counts successful opens while RECOGNIZING; only the first one triggers onConnected, and zero
     * at give-up selects CONNECTION_FAILED instead of CONNECTION_INTERRUPTED.
     */
    private var connectedCount = 0
    /**
     * Created by startRecognize and stopped by stopRecognize; sendAudioMessage reads its
     * audioChannel.
     */
    internal var audioRecorder: AiOralAudioRecorder? = null
        private set
    /**
     * Null until startRecognize, so every scope?.launch before that is a no-op; cancelling it
     * closes the socket through the completion handler.
     */
    private var scope: CoroutineScope? = null
    private var connectTimeoutJob: Job? = null
    private var waitResultJob: Job? = null
    private var maxAudioDurationJob: Job? = null

    /**
     * Set once a final result arrives and never cleared, so later closes and failures end
     * recognition without an error callback.
     */
    @Volatile
    private var ignoreConnectionError = false

    /**
     * 超时停止时是否等待最终结果
     */
    private var waitResult = true

    /**
     * Used as the socket context id, the requestId init param and in every logged event.
     */
    private val requestId = ZebraMediaServiceApi.audioFileHelper.resolveValue(audioFilePath)

    /**
     * A single listener reused by every context that createWebSocketContext builds.
     */
    private val socketListener: SocketListener = SocketListener()

    /**
     * Replaced on each reconnect, so readers on other threads must see the new instance.
     */
    @Volatile
    private var webSocketContext: AiOralRecognizeWebSocketContext = createWebSocketContext()

    // 添加日志TAG
    private val logTag = BizTagFactory.create("WebAppRecognizer")
    override val bizTag: BizTag
        get() = logTag

    init {
        logger().info("requestId: $requestId, extraParams: $extraParams")
    }

    /**
     * Picks the online or test URL of recognizeType by environment and attaches the shared
     * listener before returning.
     */
    private fun createWebSocketContext(): AiOralRecognizeWebSocketContext {
        val webSocketUrl = if (DeviceUtils.isOnlineEnv()) {
            recognizeType.onlineWebSocketUrl
        } else {
            recognizeType.testWebSocketUrl
        }
        val context = AiOralRecognizeWebSocketContext(webSocketUrl, requestId)
        context.listener = socketListener
        return context
    }

    /**
     * Performs no transition check; callers are responsible for valid moves.
     */
    fun setState(newState: WebAppRecognizerState) {
        state = newState
        logger().info("Recognizer state changed to $newState")
    }

    /**
     * 开始识别
     */
    fun startRecognize() {
        // Makes each instance single-use: once the state leaves INIT it never returns there.
        if (state != WebAppRecognizerState.INIT) {
            logger().info("startRecognize called in unexpected state: $state")
            return
        }
        setState(WebAppRecognizerState.RECOGNIZING)
        logger().info("startRecognize requestId: $requestId")

        // The completion handler runs whenever the scope is cancelled, closing the socket and
        // detaching the listener so no callback acts on a finished recognizer.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.IO).also {
            it.coroutineContext.job.invokeOnCompletion {
                logger().info("coroutineScope completed")
                webSocketContext.close2()
                webSocketContext.listener = null
            }
        }

        // Recording starts before the socket connects; audio is read from the recorder only after
        // onOpen.
        audioRecorder = AiOralAudioRecorder(audioFile, recorderListener).apply {
            startRecord()
        }

        connectWebSocket()

        // Examples: "20000" gives 20000 ms; absent, "0", "-5" or "abc" all give 15000 ms.
        val maxAudioDuration =
            extraParams["maxAudioLenInMilli"]?.toString()?.toLongOrNull()?.takeIf { it > 0 }
                ?: 15000L
        logger().info("startMaxAudioDurationTimeout: $maxAudioDuration milliseconds")
        maxAudioDurationJob = scope?.launch { startMaxAudioDurationTimeout(maxAudioDuration) }
    }

    /**
     * On a reconnect the listener is detached before close2, so the discarded context no longer
     * reports to SocketListener, and a new context is built with the same URL and requestId.
     */
    fun connectWebSocket() {
        if (reconnectCount > 0) {
            logger().info("reset webSocketContext for reconnect")
            webSocketContext.listener = null
            webSocketContext.close2()
            webSocketContext = createWebSocketContext()
        }
        logger().info("connectWebSocket reconnectCount: $reconnectCount")
        webSocketContext.connect()
        // Only one connect timer is live at a time; a timer from the previous attempt is cancelled
        // first.
        connectTimeoutJob?.cancel()
        logger().info("startConnectTimeout: $connectTimeoutSeconds seconds, reconnectCount: $reconnectCount")
        connectTimeoutJob = scope?.launch { startConnectTimeout() }

        logEvent("AIOral/webAppRecognizer/connectWebSocket")
    }

    /**
     * Sends one init message, then forwards recorder data until the channel ends or the socket is
     * no longer connected. Each call after onOpen restarts packetIndex at 0 on the new connection.
     */
    private suspend fun sendAudioMessage() {
        val initUpstreamMessage = InitUpstreamMessage()
        val map = mutableMapOf<String, Any?>()
        map.putAll(extraParams)
        val params = mapOf(
            "audioType" to "aac",
            "requestId" to requestId,
            "audioUrl" to audioFilePath?.takeIf { it.isNotEmpty() }
                ?.let { ZebraMediaServiceApi.audioFileHelper.resolveAlias(it) },
            "model" to deviceModel.value,
            "userId" to AccountServiceApi.userLogic.userId,
            "platform" to "android${Build.VERSION.SDK_INT}",
            "version" to AppInfo.getPackageInfo().versionName,
            "_productId" to DeviceUtils.getAppConfig().productId,
        )
        // Added after extraParams, so these keys override same-named entries. Values are
        // stringified, so a null or empty audioFilePath sends audioUrl as "null".
        map.putAll(params)
        initUpstreamMessage.setParams(map.mapValues { it.value.toString() }.toMap())
        initUpstreamMessage.setText(extraParams["text"]?.toString() ?: "")
        // If writeJson returns null no init message is sent, but audio streaming still proceeds.
        initUpstreamMessage.writeJson()?.also {
            logger().info("InitUpstreamMessage: $it")
            logEvent("AIOral/webAppRecognizer/sendInitMessage", "message" to it)
            webSocketContext.sendMessage(it)
        }
        var packetIndex = 0
        val audioChannel = audioRecorder?.audioChannel ?: return
        for (data in audioChannel) {
            if (webSocketContext.isConnected()) {
                // A failed send is only logged; the loop goes on with the next packet.
                runCatching {
                    val message = DataUpstreamMessage().apply {
                        setPacketData(data, data.size)
                        setPacketIndex(packetIndex++)
                    }
                    webSocketContext.sendMessage(message.writeJson())
                }.onFailure { e ->
                    logger().error(e, "send message failed")
                }
            } else {
                logger().debug("webSocketContext not connected, stop sending audio data")
                return
            }
        }
    }

    /**
     * Uses the waitResult field, which holds false if the last processed message was a final
     * result, so stopping then skips the 3-second wait.
     */
    private suspend fun startMaxAudioDurationTimeout(maxAudioDuration: Long) {
        delay(maxAudioDuration)
        logger().info("max audio duration reached")
        logEvent("AIOral/webAppRecognizer/maxAudioDurationTimeout", "maxAudioDuration" to maxAudioDuration)
        recognizeCallback?.onMaxAudioDurationReached()
        stopRecognize(waitResult = waitResult)
    }

    /**
     * Cancelled by onOpen or by the next connect; only a context still CONNECTING after the delay
     * counts as a failure and goes through tryReconnect.
     */
    private suspend fun startConnectTimeout() {
        delay(connectTimeoutSeconds.seconds)
        if (webSocketContext.state == IWebSocketContext.State.CONNECTING) {
            val msg =
                "connect timeout reached after $connectTimeoutSeconds seconds, " + "reconnectCount: $reconnectCount"
            logger().info(msg)
            WebAppRecognizer.tryReconnect(this@WebAppRecognizer, IllegalStateException(msg))
        }
    }

    /**
     * 停止识别
     * @param waitResult 是否等待结果
     */
    fun stopRecognize(waitResult: Boolean = false) {
        logger().info("stopRecognize: currentState:${state} waitResult=$waitResult")
        if (state == WebAppRecognizerState.INIT) {
            logger().info("recognize not started yet, just set state to END")
            setState(WebAppRecognizerState.END)
            return
        } else if (state == WebAppRecognizerState.END_WAITING_RESULT || state == WebAppRecognizerState.END) {
            logger().info("recognize already stopped")
            return
        }
        logEvent("AIOral/webAppRecognizer/stopRecognize", "waitResult" to waitResult)

        setState(if (waitResult) WebAppRecognizerState.END_WAITING_RESULT else WebAppRecognizerState.END)
        audioRecorder?.stopRecord()
        maxAudioDurationJob?.cancel()
        connectTimeoutJob?.cancel()
        if (webSocketContext.isConnected()) {
            logger().info("send stop message")
            webSocketContext.sendMessage(StopUpstreamMessage().writeJson())
        }
        if (waitResult) {
            waitResultJob = scope?.launch { waitResultTimeout(3000L) }
        } else {
            scope?.cancel()
        }
    }

    private suspend fun waitResultTimeout(timeout: Long) {
        // Values of zero or below fall back to 3000 ms.
        val timeoutMillis = if (timeout <= 0) 3000L else timeout
        delay(timeoutMillis)
        setState(WebAppRecognizerState.END)
        logger().info("recognize timeout")
        logEvent("AIOral/webAppRecognizer/waitResultTimeout")
        recognizeCallback?.onWaitResultTimeout()
        scope?.cancel()
    }

    /**
     * WebSocket消息监听
     */
    private inner class SocketListener : WebSocketMessageListener {
        /**
         * Failures trigger reconnection only while RECOGNIZING; during END_WAITING_RESULT or END
         * they are just logged.
         */
        override fun onFailure(throwable: Throwable?, response: Response?) {
            logger().error(throwable, "onFailure")
            if (state == WebAppRecognizerState.RECOGNIZING) {
                tryReconnect(this@WebAppRecognizer, throwable)
            }
        }

        /**
         * Messages are handled only while recognizing or waiting for a result; null or wrong-type
         * messages are dropped.
         */
        override fun onMessage(o: Any?) {
            if (state == WebAppRecognizerState.RECOGNIZING || state == WebAppRecognizerState.END_WAITING_RESULT) {
                if (o == null) {
                    return
                }
                when (recognizeType) {
                    WebAppRecognizeType.PreviewReview -> {
                        if (o !is ScoreDownstreamMessage && o !is VADDownStreamMessage) {
                            logger().info("ignore message: ${o.javaClass.simpleName}")
                            return
                        }
                    }

                    WebAppRecognizeType.TopicConversation -> {
                        if (o !is TokenDownstreamMessage) {
                            logger().info("ignore message: ${o.javaClass.simpleName}")
                            return
                        }
                    }

                    WebAppRecognizeType.TopicConversationExtend ->  {
                        if (o !is TokenDownstreamMessage) {
                            logger().info("ignore message: ${o.javaClass.simpleName}")
                            return
                        }
                    }
                }
                // 语音活动类消息直接回调，不作为识别结果处理
                val isVadMessage = when (recognizeType) {
                    // A token message counts as voice activity when its tokens JSON has opCode 4
                    // or 5, e.g. {"opCode":4}; a missing opCode reads as 0, and null or invalid
                    // tokens make JSONObject throw, giving false.
                    WebAppRecognizeType.TopicConversation,
                    WebAppRecognizeType.TopicConversationExtend -> o is TokenDownstreamMessage && runCatching {
                        resultOpCodes.contains(JSONObject(o.tokens ?: "").optInt("opCode"))
                    }.getOrDefault(false)
                    WebAppRecognizeType.PreviewReview -> o is VADDownStreamMessage
                }
                // Voice-activity messages reach onResult with the first flag true and skip the
                // waitResult and ignoreConnectionError updates.
                if (isVadMessage) {
                    recognizeCallback?.onResult(true, o, false)
                    return
                }
                val isFinalResult = when (recognizeType) {
                    WebAppRecognizeType.PreviewReview -> o is ScoreDownstreamMessage
                    // getBoolean throws when finalResult is missing or not a boolean, and
                    // getOrDefault turns that into false.
                    WebAppRecognizeType.TopicConversation -> o is TokenDownstreamMessage && runCatching {
                        JSONObject(o.tokens ?: "").let {
                            val finalResult = it.getBoolean("finalResult")
                            if (finalResult) {
                                return@let true
                            }
                            false
                        }
                    }.getOrDefault(false)
                    // Here a missing finalResult reads as false. With finalResult true the message
                    // is final unless extraInfo.interruptionInfo exists; then interruptionFinish
                    // decides, e.g.
                    // {"finalResult":true,"extraInfo":{"interruptionInfo":{"interruptionFinish":false}}}
                    // is not final.
                    WebAppRecognizeType.TopicConversationExtend -> o is TokenDownstreamMessage && runCatching {
                        JSONObject(o.tokens ?: "").let {
                            val finalResult = it.optBoolean("finalResult")
                            if (finalResult) {
                                val extraInfo = it.optJSONObject("extraInfo")
                                if (extraInfo != null) {
                                    // 检查 interruptionInfo 中的 interruptionFinish
                                    val interruptionInfo =
                                        extraInfo.optJSONObject("interruptionInfo")
                                    if (interruptionInfo != null) {
                                        // Returns from the whole runCatching, not only from the
                                        // let block.
                                        return@runCatching interruptionInfo.optBoolean(
                                            "interruptionFinish"
                                        )
                                    }
                                }
                                return@let true
                            }
                            false
                        }
                    }.getOrDefault(false)
                }

                if (isFinalResult) {
                    ignoreConnectionError = true
                }
                // Every processed non-VAD message updates this, so only the latest message decides
                // whether a timed stop waits.
                waitResult = !isFinalResult
                logger().info("onMessage: ${o.javaClass.simpleName} isFinalResult: $isFinalResult")
                // Only IJsonable messages are written to the log and event stream.
                if (o is IJsonable) {
                    o.writeJson()?.also {
                        logger().info(it)
                        logEvent("AIOral/recognizer/onMessage", "message" to it, "isFinalResult" to isFinalResult)
                    }
                }
                // The callback runs before any state change, so it still sees the recognizer as
                // recognizing.
                recognizeCallback?.onResult(false, o, isFinalResult)
                // A final result ends recognition only after a stop was requested; while
                // RECOGNIZING it is reported but streaming continues.
                if (state == WebAppRecognizerState.END_WAITING_RESULT && isFinalResult) {
                    logger().info("Final result received")
                    setState(WebAppRecognizerState.END)
                    waitResultJob?.cancel()
                    scope?.cancel()
                }
            }
        }

        override fun onClosing(code: Int) {}

        /**
         * Only a close while RECOGNIZING matters: recognition stops without waiting, and an error
         * is reported unless a final result already arrived.
         */
        override fun onClosed(code: Int, reason: String?) {
            logger().info("onClose: code=$code reason=$reason")
            if (state == WebAppRecognizerState.RECOGNIZING) {
                logEvent(
                    "AIOral/webAppRecognizer/onClose",
                    "code" to code,
                    "reason" to reason,
                    "ignoreConnectionError" to ignoreConnectionError
                )
                stopRecognize(waitResult = false)
                if (ignoreConnectionError) {
                    logger().info("ignore connection error, final result already received")
                } else {
                    recognizeCallback?.onError(
                        AiOralRecognizeASRErrorType.REMOTE_CLOSED_WS,
                        IllegalStateException("websocket closed with code=$code reason=$reason")
                    )
                }
            }
        }

        /**
         * On open while recognizing, the connect timer is cancelled and audio streaming starts;
         * opens in any other state close the socket right away.
         */
        override fun onOpen() {
            logger().info("onOpen")
            when (state) {
                WebAppRecognizerState.RECOGNIZING -> {
                    connectTimeoutJob?.cancel()
                    connectedCount++
                    logger().info("onConnected reconnectCount=$reconnectCount connectedCount=$connectedCount")
                    logEvent("AIOral/webAppRecognizer/onConnected")
                    if (connectedCount == 1) {
                        recognizeCallback?.onConnected()
                    }
                    logger().info("sendAudioMessage")
                    scope?.launch { sendAudioMessage() }
                }

                else -> {
                    logger().warn("onOpen called in unexpected state: $state")
                    // 非识别状态，关闭
                    webSocketContext.close2()
                }
            }
        }
    }

    fun isRecognizing(): Boolean {
        return state == WebAppRecognizerState.RECOGNIZING || state == WebAppRecognizerState.END_WAITING_RESULT
    }

    /**
     * Appends requestId, reconnectCount and connectedCount to every event so events of one session
     * can be correlated.
     */
    fun logEvent(event: String, vararg params: Pair<String, Any?>) {
        (params.toMutableList().apply {
            this.add("requestId" to requestId)
            this.add("reconnectCount" to reconnectCount)
            this.add("connectedCount" to connectedCount)
        } as MutableList<Pair<String, Any?>>).also {
            SlsClog.logEvent(event, *it.toTypedArray())
        }
    }

    companion object {
        /**
         * opCode values that mark a topic token message as voice activity instead of a recognition
         * result.
         */
        val resultOpCodes = listOf(4, 5)
        /**
         * Computed once per process. With manufacturer "Acme", model "Acme X1" gives "Acme X1",
         * while model "X1" gives "Acme_X1"; startsWith is case-sensitive.
         */
        val deviceModel = lazy {
            val deviceModel = Build.MANUFACTURER
            val model = Build.MODEL
            if (model.startsWith(deviceModel)) {
                model.capitalize()
            } else {
                "${deviceModel}_${model}"
            }
        }

        /**
         * 尝试重连
         */
        private fun tryReconnect(webAppRecognizer: WebAppRecognizer, throwable: Throwable?) {
            webAppRecognizer.logEvent(
                "AIOral/webAppRecognizer/connectFailed", "message" to throwable?.stackTraceToString(),
                "ignoreConnectionError" to webAppRecognizer.ignoreConnectionError
            )
            // The count rises before the checks, so the first three failures reconnect and the
            // fourth (count 4) gives up.
            webAppRecognizer.reconnectCount++
            webAppRecognizer.logger().info("tryReconnect reconnectCount: ${webAppRecognizer.reconnectCount}")
            // After a final result no reconnect is tried and no error is reported; the recognizer
            // just stops.
            if (webAppRecognizer.ignoreConnectionError) {
                webAppRecognizer.stopRecognize()
                webAppRecognizer.logger().info("final result already received, stop reconnect")
            } else if (webAppRecognizer.reconnectCount > 3) {
                webAppRecognizer.stopRecognize()
                if (webAppRecognizer.connectedCount == 0) {
                    webAppRecognizer.recognizeCallback?.onError(
                        AiOralRecognizeASRErrorType.CONNECTION_FAILED,
                        throwable
                    )
                } else {
                    webAppRecognizer.recognizeCallback?.onError(
                        AiOralRecognizeASRErrorType.CONNECTION_INTERRUPTED,
                        throwable
                    )
                }
                webAppRecognizer.logger().info("max reconnect count reached, stop reconnect")
            } else {
                // Reached while the count is 1 to 3.
                webAppRecognizer.connectWebSocket()
            }
        }
    }
}
