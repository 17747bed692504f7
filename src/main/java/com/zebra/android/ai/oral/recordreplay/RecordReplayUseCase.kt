/*
 * Drives screen recording of an AI oral class replay inside AiOralReplayActivity. init launches
 * separate coroutines that wait for readiness signals (JS view, WebGL state, engine preparation),
 * bind the web app fragment to its container and then run RecordReplayRecordFlow. Each segment
 * goes through recordTimeRange, which names an mp4 file in the app's external files folder and
 * hands it to RecordHelper along with one shared ServiceController. Results, including a failed
 * WebGL check, reach handleRecordResult, which keeps only the first result in ReplayRecordState,
 * resets RecordHelper's state and finishes the activity. The internal MutableStateFlows carry
 * readiness and time-range state to the package's other record classes.
 */
package com.zebra.android.ai.oral.recordreplay

import android.os.Looper
import android.os.SystemClock
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.zebraenglish.util.ui.visible
import com.zebra.android.ai.oral.databinding.AiOralReplayLayoutBinding
import com.zebra.android.ai.oral.databinding.AiOralWebappModuleViewBinding
import com.zebra.android.ai.oral.recordreplay.model.ReplayRecordParam
import com.zebra.android.ai.oral.replay.AiOralReplayEngineManager
import com.zebra.android.ai.oral.replay.activity.AiOralReplayActivity
import com.zebra.android.ai.oral.usecase.engine.EngineReplayUseCase
import com.zebra.android.ai.oral.webapp.AiOralWebAppFragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.BarrierDeps
import unnamed.CommonViewModel
import unnamed.ContainerPosition
import unnamed.CountTimerListener
import unnamed.ReplayLogger
import unnamed.ReplayRecordState
import unnamed.RecordReplayResult
import unnamed.StackTraceUtils
import unnamed.recordEvent

/**
 * Runs its coroutines in coroutineScope, which defaults to the activity's lifecycleScope, so by
 * default they are cancelled when the activity is destroyed.
 */
class RecordReplayUseCase(
    val activity: AiOralReplayActivity,
    val recordParam: ReplayRecordParam,
    val engineReplayUseCase: EngineReplayUseCase,
    val coroutineScope: CoroutineScope = activity.lifecycleScope
) : LifecycleObserver {

    /** The web app's place in the first recorded segment; every later segment must match it. */
    internal var recordHelperJob: ContainerPosition? = null
    /**
     * Resolved once, on first read; the `!!` makes that first read throw if getExternalFilesDir
     * returns null, which Android does when shared storage is unavailable.
     */
    private val recordVideoDirectory by lazy {
        activity.getExternalFilesDir("ai_oral_record")!!.absolutePath
    }
    /**
     * Wall-clock time at construction; handleRecordResult subtracts it to report how long the
     * session ran before a result arrived.
     */
    private val startTimeMillis = System.currentTimeMillis()
    /**
     * Stays null until the WebGL check finishes, then holds its true or false outcome; init skips
     * launching the check when a value is already present.
     */
    private val recordResultFlow = MutableStateFlow<Boolean?>(null)
    val recordResultState = recordResultFlow.asStateFlow()

    /**
     * Becomes true only after the web app fragment is attached to its container in prepareWebView;
     * if attaching throws it stays false.
     */
    internal val isInitializedFlow = MutableStateFlow(false)

    /**
     * Set once the WebGL check has run, so a repeated call to checkWebGLSupport returns without
     * checking again.
     */
    internal val isCheckedFlow = MutableStateFlow(false)

    /** The class's start time (from the replay info) and the replay's length (from the engine). */
    internal val timeRangeStartFlow = MutableStateFlow<Long?>(null)
    internal val timeRangeEndFlow = MutableStateFlow<Long?>(null)

    /**
     * Created eagerly and shared, so every segment recorded through recordTimeRange uses the same
     * controller and scope.
     */
    private val serviceController = ServiceController(activity, coroutineScope)

    /**
     * init assigns this helper's binding; handleRecordResult later reads that binding to show the
     * transition container.
     */
    private val recordHelper by lazy { RecordHelper(recordParam) }

    private fun prepareRecordDirectory() {
        // Reading recordVideoDirectory here, on the IO dispatcher, performs the lazy storage
        // lookup away from the main thread.
        ReplayLogger.logger().info("recordVideoDirectory: $recordVideoDirectory")
    }

    private suspend fun checkWebGLSupport(
        jsViewReadyState: StateFlow<Boolean>,
        webAppFragment: AiOralWebAppFragment
    ) {
        // Both readiness gates must be passed before the check flag is read, so even a repeated
        // call waits for the JS view and the fragment's WebGL state.
        ReplayLogger.mark("checkWebGLSupport")
        jsViewReadyState.filter { it }.first()
        ReplayLogger.logger().info("quality - check-webgl - js view ready[replay]")
        webAppFragment.checkWebGLStateReady.filter { it }.first()
        ReplayLogger.logger().info("quality - check-webgl - js state ready[replay]")
        val isChecked = isCheckedFlow.value
        if (isChecked) {
            ReplayLogger.logger().info("quality - check-webgl - already checked")
            return
        }
        // The boolean outcome is stored both as the checked flag and as the public record result;
        // false turns into a Failure whose exception message is "check-webgl".
        webAppFragment.checkWebGLIfNeeded().apply {
            isCheckedFlow.value = true
            recordResultFlow.value = this
            ReplayLogger.logger().info("quality - check-webgl - result is $this")
            if (!this) {
                // Routing the failure here records it, if no result is stored yet, and finishes
                // the activity, which ends the recording session.
                handleRecordResult(RecordReplayResult.Failure(IllegalStateException("check-webgl")))
            }
        }
    }

    private suspend fun collectDynamicViewShowState(dynamicViewShowState: StateFlow<Pair<Boolean, Boolean>>) {
        ReplayLogger.mark("dynamicViewShowState")
        // Suspends until the first element of the pair becomes true and then returns; it is
        // launched on its own, so it holds back no other step.
        dynamicViewShowState.filter { it.first }.first()
    }

    private suspend fun collectFlow(flow: Flow<*>) {
        ReplayLogger.mark("collectInitFlow")
        logEvent("recordStartCountDown", buildCommonParams(emptyMap()))
        // The collected values are discarded; collecting only drives the upstream flow for its
        // side effects until that flow completes.
        flow.collect()
    }

    private suspend fun collectRecordLifecycle() {
        // Suspends until the engine reports preparation complete; only a log line follows.
        engineReplayUseCase.prepareCompleted.first { it }
        ReplayLogger.logger().info("quality engine prepared : record this page - ${engineReplayUseCase.engine}")
    }

    private suspend fun prepareWebView(
        webAppFragment: AiOralWebAppFragment,
        aiOralReplayEngineManager: AiOralReplayEngineManager,
        jsViewReadyState: StateFlow<Boolean>,
        binding: AiOralWebappModuleViewBinding
    ) {
        ReplayLogger.mark("prepareWebView")
        // setContainer is attempted only after the JS view reports ready.
        jsViewReadyState.filter { it }.first()
        try {
            webAppFragment.setContainer(binding.webappFragmentContainer)
            ReplayLogger.mark("jsViewBound")
            isInitializedFlow.value = true
        } catch (e: Throwable) {
            ReplayLogger.mark("jsViewThrow")
            ReplayLogger.event("jsViewThrow", buildCommonParams(buildResultMap(RecordReplayResult.Failure(e))))
            ReplayLogger.logger().error("prepareWebView failed to jsView", e)
            return
        }
        // The segments are recorded by the record flow (RecordReplayRecordFlow) once the replay
        // is ready.
    }

    internal suspend fun recordTimeRange(
        recordIndex: Int,
        aiOralReplayEngineManager: AiOralReplayEngineManager,
        stateFlow: StateFlow<Boolean>,
        barrierDeps: BarrierDeps,
        container: ConstraintLayout,
        start: Long,
        end: Long,
        segmentIndex: Int,
        segmentTotal: Int
    ): RecordHelper.RecordResult {
        // Records one segment from start to end of the replay timeline and returns RecordHelper's
        // result, whose output file and container rect are logged.
        ReplayLogger.logger().info("recordTimeRange: $start -> $end")
        val logParams = buildCommonParams(
            mapOf(
                "recordSegmentIndex" to segmentIndex,
                "recordSegmentTotal" to segmentTotal,
                "recordSegmentStartMs" to start,
                "recordSegmentEndMs" to end,
            )
        )
        ReplayLogger.event("serviceReady", logParams)
        // The name joins recordIndex and the current wall-clock millis, so recordIndex 0 gives
        // "0_" followed by that millis value and ".mp4"; the millis suffix keeps a repeated index
        // from overwriting an earlier file.
        val file =
            File(recordVideoDirectory, "${recordIndex}_${System.currentTimeMillis()}.mp4")
        val recordInfo = RecordHelper.RecordInfo(start, end, file, segmentIndex, segmentTotal)
        ReplayLogger.event("recordHelperStartBefore", logParams)
        // The suspend call returns only when RecordHelper finishes the segment, so the
        // "recordHelperReturned" event marks the segment's end.
        val recordResult = recordHelper.recordSegment(
            serviceController,
            aiOralReplayEngineManager,
            stateFlow,
            barrierDeps,
            recordInfo,
            container
        )
        val outputFilePath = recordResult.outputFile.absolutePath
        ReplayLogger.event(
            "recordHelperReturned",
            logParams + mapOf(
                "outputFile" to outputFilePath,
                "webappContainerRect" to recordResult.webappContainerRect,
            )
        )
        return recordResult
    }

    internal fun handleRecordResult(result: RecordReplayResult) {
        logEvent("recordResultReady", buildCommonParams(buildResultMap(result)))
        // ReplayRecordState.listener keeps the first result only; later results are logged and
        // dropped but still run the clear-and-finish path below.
        if (ReplayRecordState.listener == null) {
            ReplayRecordState.listener = result
            // Elapsed milliseconds since construction, sent as a string; a result 42000 ms after
            // construction logs "42000".
            val elapsedMs = (System.currentTimeMillis() - startTimeMillis).toString()
            val resultMap = buildResultMap(result) + mapOf(
                "duration" to elapsedMs
            )
            ReplayLogger.event("setResultAndFinish", buildCommonParams(resultMap))
        } else {
            ReplayLogger.mark("resultAlreadySet")
            ReplayLogger.logger()
                .warn("highlightRecordResult is not null when setResultAndFinish, ignore this result")
        }
        // If the activity is already finishing, the helper state is not reset and finish is not
        // called again.
        if (activity.isFinishing) {
            ReplayLogger.mark("activityFinishSkippedAlreadyFinishing")
        } else {
            val clearParams = buildCommonParams(
                mapOf(
                    "resultType" to when (result) {
                        is RecordReplayResult.Success -> "success"
                        is RecordReplayResult.Failure -> "failure"
                        else -> result.javaClass.simpleName
                    }
                )
            )
            logEvent("recordClear", clearParams)
            ReplayLogger.event("recordClearBegin", clearParams)
            ReplayLogger.mark("clear")
            // Reset the record helper state before finishing the activity
            val recordInfo = recordHelper.status?.recordInfo
            // This snapshot is taken before any field is reset, so the log shows the helper's
            // state as it was when the clear began.
            val clearLogParams = mutableMapOf<String, Any?>(
                "clearInvocationId" to recordHelper.counter.incrementAndGet(),
                "clearReason" to "recordReplayUseCase",
                "recordStatusPresent" to (recordHelper.status != null),
                "recordStatusSegmentIndex" to recordHelper.status?.recordInfo?.segmentIndex,
                "recordStatusSegmentTotal" to recordHelper.status?.recordInfo?.segmentTotal,
                "delayShowVideoJobActive" to recordHelper.recordJob?.isActive,
                "delayShowVideoJobCancelled" to recordHelper.recordJob?.isCancelled,
                "viewMonitorInitialized" to (recordHelper.monitor != null),
                "videoTransitionVisibility" to recordHelper.binding.videoTransitionVideoContainer.visibility,
            )
            if (recordInfo != null) {
                clearLogParams.putAll(recordHelper.buildLogParams(recordInfo))
            }
            val thread = Thread.currentThread()
            clearLogParams.putAll(
                mapOf(
                    "threadId" to thread.id,
                    "threadName" to thread.name,
                    "threadState" to thread.state.name,
                    "isMainThread" to (Looper.myLooper() == Looper.getMainLooper()),
                    "elapsedRealtimeMs" to SystemClock.elapsedRealtime(),
                )
            )
            recordEvent("recordHelperClear", clearLogParams)
            // Listeners are removed before the monitor reference is dropped, and the pending job
            // is cancelled before it is nulled, so neither can act after the activity starts
            // finishing.
            recordHelper.monitor?.removeListeners()
            recordHelper.monitor = null
            recordHelper.recordJob?.cancel()
            recordHelper.recordJob = null
            recordHelper.binding.videoTransitionVideoContainer.visible()
            recordHelper.status = null
            ReplayLogger.event("recordClearComplete", clearParams)
            logEvent("activityFinish", clearParams)
            ReplayLogger.event("activityFinishBegin", clearParams)
            activity.finish()
            // isFinishing is read again after finish() to record whether the call took effect.
            ReplayLogger.event(
                "activityFinishReturned",
                clearParams + mapOf("isFinishing" to activity.isFinishing)
            )
        }
    }

    /**
     * Sends the event straight to ReplayLogger.event, the same as the direct calls in this class.
     */
    internal fun logEvent(
        event: String,
        logMap: Map<String, Any?>
    ) {
        ReplayLogger.event(event, logMap)
    }

    private fun buildResultMap(result: RecordReplayResult): Map<String, Any?> {
        // Success logs the source file paths and their count, Failure logs the exception type,
        // message and stack trace text, and any other result type logs only its class name.
        return when (result) {
            is RecordReplayResult.Success -> mapOf(
                "resultType" to "success",
                "srcFileCount" to result.srcFilePathList.size,
                "srcFilePathList" to result.srcFilePathList,
                "webappContainerRect" to result.webappContainerRect,
            )
            is RecordReplayResult.Failure -> mapOf(
                "resultType" to "failure",
                "exceptionType" to result.exception.javaClass.simpleName,
                "exceptionMessage" to result.exception.message,
                "stackTrace" to StackTraceUtils.stackTraceToText(result.exception),
            )
            else -> mapOf(
                "resultType" to result.javaClass.simpleName
            )
        }
    }

    /**
     * A LinkedHashMap keeps keys in insertion order; extra is put last, so a key in extra such as
     * "threadId" replaces the common value.
     */
    internal fun buildCommonParams(extra: Map<String, Any?>): LinkedHashMap<String, Any?> {
        val thread = Thread.currentThread()
        return linkedMapOf<String, Any?>(
            "roomId" to recordParam.roomId,
            "recordArea" to recordParam.recordArea,
            "videoFps" to recordParam.videoFps,
            "videoWidth" to recordParam.videoWidth,
            "monitorReplay" to recordParam.monitorReplay,
            "businessId" to recordParam.businessId,
            "activityInstanceId" to System.identityHashCode(activity),
            "activityIsFinishing" to activity.isFinishing,
            "activityIsDestroyed" to activity.isDestroyed,
            "activityLifecycleState" to activity.lifecycle.currentState.name,
            "threadId" to thread.id,
            "threadName" to thread.name,
            "threadState" to thread.state.name,
            "isMainThread" to (Looper.myLooper() == Looper.getMainLooper()),
            "elapsedRealtimeMs" to SystemClock.elapsedRealtime(),
        ).apply {
            putAll(extra)
        }
    }

    /**
     * Safe to reach its end without waiting: each step is launched as its own coroutine, so a step
     * that never completes does not block the others.
     */
    fun init(
        binding: AiOralReplayLayoutBinding,
        aiOralReplayEngineManager: AiOralReplayEngineManager,
        flow: Flow<*>,
        jsViewReadyState: StateFlow<Boolean>,
        dynamicViewShowState: StateFlow<Pair<Boolean, Boolean>>,
        webAppFragment: AiOralWebAppFragment,
        webAppModuleViewBinding: AiOralWebappModuleViewBinding,
        commonViewModel: CommonViewModel
    ) {
        ReplayLogger.mark("init")
        logEvent("recordInit", buildCommonParams(emptyMap()))
        // Done before any coroutine starts, so the helper already has its binding when
        // handleRecordResult or a segment recording reads it.
        recordHelper.binding = binding
        // The listener receives this use case, so timer callbacks can reach its methods.
        aiOralReplayEngineManager.addCountTimerListener(
            CountTimerListener(recordReplayUseCase = this)
        )
        commonViewModel
            .eventSource
            .observeEvents()
            .filterNotNull()
            .onEach {
                handleCommonEvent(it)
            }
            .launchIn(coroutineScope)
        coroutineScope.launch {
            collectDynamicViewShowState(dynamicViewShowState)
        }
        // Main.immediate starts the collection right away when init runs on the main thread,
        // before the other launched steps get a turn.
        coroutineScope.launch(Dispatchers.Main.immediate) {
            collectFlow(flow)
        }
        coroutineScope.launch {
            prepareWebView(webAppFragment, aiOralReplayEngineManager, jsViewReadyState, webAppModuleViewBinding)
        }
        coroutineScope.launch(Dispatchers.IO) {
            prepareRecordDirectory()
        }
        coroutineScope.launch {
            collectRecordLifecycle()
        }
        coroutineScope.launch {
            // The replay info is mapped to its nullable startTime and wrapped before
            // loadClassStartTime receives it along with this use case.
            loadClassStartTime(
                RecordReplayClassStartTimeMapNotNullFlow(engineReplayUseCase.replayInfo.map { it?.startTime }),
                this@RecordReplayUseCase
            )
        }
        coroutineScope.launch {
            // The record flow receives this use case and the web view pieces and is invoked
            // directly, running in its own coroutine.
            RecordReplayRecordFlow(this@RecordReplayUseCase, webAppFragment, aiOralReplayEngineManager, jsViewReadyState, webAppModuleViewBinding)()
        }
        // The check is launched only when no WebGL result is stored yet.
        if (recordResultState.value == null) {
            coroutineScope.launch {
                checkWebGLSupport(jsViewReadyState, webAppFragment)
            }
        }
    }

    private fun handleCommonEvent(event: Any) {
        // Only the event's class name is logged; the event itself causes no other action here.
        ReplayLogger.event(
            "commonEvent",
            buildCommonParams(mapOf("eventType" to event.javaClass.simpleName))
        )
    }

}
