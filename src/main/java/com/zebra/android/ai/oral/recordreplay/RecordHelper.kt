/*
 * Records one replay segment to a video file while a web page view inside the replay layout keeps
 * a fixed position. recordSegment puts a time limit on the whole segment, derived from its length,
 * and throws TimeoutException when that limit expires. The segment work itself runs in
 * recordSegmentResult. That work draws on the helpers here: seekAndWarmReplay seeks ahead of the
 * segment and warms playback, prepareWebappAndStartRecorder waits for a stable, ready page before
 * it starts the recorder, and awaitEndOrInvalidation waits for playback to reach the end time.
 * binding must be assigned before those helpers run, and status, when set, receives the page
 * container's position as fractions of the container.
 */
package com.zebra.android.ai.oral.recordreplay

import android.os.Build
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.vallenix.android.zebraenglish.util.ui.invisible
import com.zebra.android.ai.oral.databinding.AiOralReplayLayoutBinding
import com.zebra.android.ai.oral.recordreplay.model.ReplayRecordParam
import com.zebra.android.ai.oral.recordreplay.service.ReplayRecorderService
import com.zebra.android.ai.oral.recordreplay.util.ViewPositionMonitor
import com.zebra.android.ai.oral.replay.AiOralReplayEngineManager
import java.io.File
import java.util.LinkedHashMap
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import com.zebra.android.ai.oral.recordreplay.util.StableViewBounds
import com.zebra.android.ai.oral.recordreplay.util.ViewBounds
import unnamed.BarrierDeps
import unnamed.ContainerPosition
import unnamed.DetachCallbackListener
import unnamed.GlobalLayoutPositionListener
import unnamed.RecordingInvalidationSignal
import unnamed.ReplayLogger
import unnamed.recordEvent

class RecordHelper(
    internal val recordParam: ReplayRecordParam
) {

    companion object {
        /**
         * Playback is seeked to this many ms before the segment start, clamped at 0. A begin of
         * 25000 seeks to 15000, and a begin of 4000 seeks to 0.
         */
        private const val RECORDING_PREROLL_MS = 10_000L
        /**
         * Added to the segment duration to get the timeout. A 60000 ms segment gives 360000 ms
         * before the floor below is applied.
         */
        private const val RECORDING_INITIALIZATION_TIMEOUT_BUFFER_MS = 300_000L
        /**
         * Floor for the timeout, so the 360000 ms from the example above becomes 3600000 ms. Only
         * a segment longer than 3300000 ms rises above this floor.
         */
        private const val MIN_RECORDING_COMPLETION_TIMEOUT_MS = 3_600_000L

        /**
         * Built by DelayShowVideoConfigFactory on first access and shared by every instance. When
         * enabled, seekAndWarmReplay hides the video transition container.
         */
        internal val delayShowVideoConfig: Lazy<RecordDelayShowVideoTransitionConfig> = lazy(DelayShowVideoConfigFactory)
    }

    val counter = AtomicLong(0)
    /**
     * Read by startRecording, prepareWebappAndStartRecorder and seekAndWarmReplay, so it must be
     * assigned before any of them runs.
     */
    lateinit var binding: AiOralReplayLayoutBinding
    /**
     * When non-null, prepareWebappAndStartRecorder writes the normalized page container rect into
     * it on each armed attempt.
     */
    internal var status: RecordStatus? = null
    /**
     * Holds the monitor created by the latest prepareWebappAndStartRecorder call.
     */
    internal var monitor: ViewPositionMonitor? = null
    internal var recordJob: Job? = null

    suspend fun recordSegment(
        entry: ServiceController,
        manager: AiOralReplayEngineManager,
        flow: StateFlow<Boolean>,
        recordingState: BarrierDeps,
        info: RecordInfo,
        layout: ConstraintLayout,
    ): RecordResult {
        // A zero-length segment (begin equal to end) is accepted. A negative begin or an end
        // before the begin throws before any waiting starts.
        if (info.beginTimeMs < 0 || info.endTimeMs < info.beginTimeMs)
            throw IllegalArgumentException(
                "Invalid recording time range: ${info.beginTimeMs} -> ${info.endTimeMs}"
            )

        // The duration cannot be negative here, so only the buffer addition can overflow. In that
        // case the timeout becomes Long.MAX_VALUE.
        val timeoutMs = try {
            Math.addExact(
                info.endTimeMs - info.beginTimeMs,
                RECORDING_INITIALIZATION_TIMEOUT_BUFFER_MS
            )
        } catch (_: ArithmeticException) {
            Long.MAX_VALUE
        }.coerceAtLeast(MIN_RECORDING_COMPLETION_TIMEOUT_MS)
        // Give up when the segment does not finish within the timeout.
        return withTimeoutOrNull(timeoutMs) {
            // The segment: the recorder service, seek and warm-up, the armed recording and its
            // end (recordSegmentWithinTimeout).
            recordSegmentResult(entry, manager, flow, recordingState, info, layout)
        } ?: TimeoutException("Recording completion timeout").also {
            // This branch runs only when the limit expires, because the block always yields a
            // non-null RecordResult. The progress and timing values are logged, and the trailing
            // let then throws the exception.
            val progress = manager.playProgressInMs
            buildEventParams(
                info = info,
                map = mapOf(
                    "progress" to progress,
                    "segmentDurationMs" to (info.endTimeMs - info.beginTimeMs),
                    "timeoutMs" to timeoutMs,
                    "initializationTimeoutBufferMs" to RECORDING_INITIALIZATION_TIMEOUT_BUFFER_MS,
                ),
            ).let { params ->
                logEvent(
                    params = params,
                    msg = "recordTimeout",
                )
                recordEvent("recordTimeout", params)
            }
        }.let { throw it }
    }

    /**
     * Loops until the page, its web command and the native layout are ready and the view bounds
     * are stable. It then arms invalidation listeners, starts the recorder and confirms nothing
     * changed across the first frame.
     */
    internal suspend fun prepareWebappAndStartRecorder(
        flow: StateFlow<Boolean>,
        recordingState: BarrierDeps,
        info: RecordInfo,
        view: View,
        startRecorder: () -> Boolean,
    ): ArmedWebappRecording {
        val monitor = ViewPositionMonitor(view, binding.root).also { this.monitor = it }
        // Any failed check restarts the whole sequence from the readiness waits. Fatal states
        // throw instead of looping.
        while (true) {
            // The three waits run in order and each suspends. An earlier condition can lapse while
            // a later one is awaited, so the values are read again below.
            flow.first { it }
            recordingState.webViewState.first { !it.pending }
            recordingState.layoutState.first { it.isReady() }
            val webappState = recordingState.webViewState.value
            val nativeState = recordingState.layoutState.value
            if (webappState.pending || !nativeState.isReady()) {
                continue
            }
            // Any nonzero error code from the web command ends the attempt with an exception.
            if (webappState.errorCode != 0) {
                throw IllegalStateException("Web command dispatch failed: ${webappState.error?.message}")
            }
            val transitionFailed = nativeState.transitionFailed
            // A layout is only re-requested when it differs from the native one or the last transition failed.
            val requestedNativeLayout = nativeState.targetLayout.takeIf {
                nativeState.isReady() && !webappState.pending &&
                    webappState.errorCode == 0 && it != null &&
                    !((!nativeState.isReady() || !transitionFailed) && it == nativeState.currentLayout)
            }
            if (requestedNativeLayout != null) {
                buildEventParams(
                    info = info,
                    map = mapOf(
                        "requestedNativeLayout" to requestedNativeLayout,
                    ),
                ).let { logEvent(it, "syncWebappNativeLayout") }
                // A failed apply result is rethrown. After a success, the loop re-reads the state,
                // because the layout change must settle before sampling.
                recordingState.applyNativeLayout(requestedNativeLayout).getOrThrow()
                continue
            }
            // Reaching here with transitionFailed means no target layout was available to retry,
            // so the failure is final.
            if (nativeState.isReady() && transitionFailed) {
                throw IllegalStateException("Native layout transition failed: ${nativeState.failureMessage}")
            }
            val sample = monitor.awaitStableBounds(
                JsViewReadyCondition(recordingState, flow),
                StableTokenFactory(recordingState),
            )
            // The state may have changed while waiting for stable bounds, so the sample is
            // validated against the current token.
            if (!isSampleRecordable(sample, flow, recordingState)) {
                continue
            }
            val bounds = sample.bounds
            status?.let {
                // Zero container sizes throw. Edges become fractions: with a width of 1000, a left
                // of 100 gives 0.1.
                check(bounds.containerWidth > 0 && bounds.containerHeight > 0)
                val width = bounds.containerWidth.toDouble()
                val height = bounds.containerHeight.toDouble()
                it.webappContainerRect = ContainerPosition(
                    bounds.left / width,
                    bounds.top / height,
                    bounds.right / width,
                    bounds.bottom / height,
                )
            }
            // Listeners are registered before the re-check, so a change after this point sets the
            // invalidation signal instead of being missed.
            val invalidation = armWebappMonitor(monitor, bounds, info)
            // A change between sampling and arming drops the listeners and retries. No recorder
            // has been started yet.
            if (!isStillArmed(sample, invalidation, flow, recordingState, monitor)) {
                monitor.removeListeners()
                continue
            }
            // A false return (no service, or an API level below Q) becomes an exception.
            if (!startRecorder()) throw IllegalStateException("Failed to start recording")
            // Checked once right after the recorder starts, and again after one frame. That frame
            // wait ends early if invalidation fires.
            ensureStillArmed(sample, invalidation, flow, recordingState, monitor, "during recorder startup")
            awaitCompletionOrInvalidation(invalidation) {
                monitor.awaitNextFrame()
            }
            ensureStillArmed(sample, invalidation, flow, recordingState, monitor, "after recorder startup frame")
            // The caller passes this to awaitEndOrInvalidation so the end wait also ends on
            // invalidation.
            return ArmedWebappRecording(sample, invalidation)
        }
    }

    private fun armWebappMonitor(
        monitor: ViewPositionMonitor,
        bounds: ViewBounds,
        info: RecordInfo,
    ): RecordingInvalidationSignal {
        // Both listeners share this signal. Its failure holds the first reported problem.
        val invalidation = RecordingInvalidationSignal()
        // Each listener keeps only the first failure and wakes whoever waits on the recording.
        val onBoundsChanged = WebappBoundsChangedListener(invalidation, this, info)
        val onInvalidated = WebappDetachedListener(invalidation, this, info)
        // Clears any earlier registration so that only one set of listeners is attached to the
        // monitor.
        monitor.removeListeners()
        monitor.lastBounds = bounds
        val observer = monitor.layout.viewTreeObserver
        val layoutListener = GlobalLayoutPositionListener(monitor, onInvalidated, onBoundsChanged)
        monitor.observer = observer
        monitor.globalLayoutListener = layoutListener
        observer.addOnGlobalLayoutListener(layoutListener)
        val attachListener = DetachCallbackListener(onInvalidated).also { monitor.attachListener = it }
        monitor.view.addOnAttachStateChangeListener(attachListener)
        // Covers changes that happened before the listeners were attached. Missing bounds count as
        // invalidation, and different bounds are reported as a move after lastBounds is updated.
        val currentBounds = monitor.currentBounds()
        if (currentBounds == null) {
            onInvalidated()
        } else if (currentBounds != bounds) {
            monitor.lastBounds = currentBounds
            onBoundsChanged(bounds, currentBounds)
        }
        return invalidation
    }

    internal fun ensureStillArmed(
        sample: StableViewBounds,
        invalidation: RecordingInvalidationSignal,
        flow: StateFlow<Boolean>,
        recordingState: BarrierDeps,
        monitor: ViewPositionMonitor,
        phase: String,
    ) {
        // A recorded failure is thrown first, so its specific cause wins over the generic message
        // below.
        invalidation.failure.get()?.let { throw it }
        if (!isStillArmed(sample, invalidation, flow, recordingState, monitor)) {
            throw IllegalStateException("WebApp command, layout, or bounds changed $phase")
        }
    }

    private fun isStillArmed(
        sample: StableViewBounds,
        invalidation: RecordingInvalidationSignal,
        flow: StateFlow<Boolean>,
        recordingState: BarrierDeps,
        monitor: ViewPositionMonitor,
    ): Boolean {
        // Armed means no failure was recorded, the bounds equal the sampled ones, and the sample
        // is still recordable.
        return invalidation.failure.get() == null &&
            monitor.currentBounds() == sample.bounds &&
            isSampleRecordable(sample, flow, recordingState)
    }

    /** The page and the layout are still ready, at the layout transition and web command sampled. */
    private fun isSampleRecordable(
        sample: StableViewBounds,
        flow: StateFlow<Boolean>,
        recordingState: BarrierDeps,
    ): Boolean = JsViewReadyCondition(recordingState, flow)() &&
        sample.stabilityToken == StableTokenFactory(recordingState)()

    /**
     * Without an armed recording, it only waits for playback to reach endTimeMs. Otherwise the
     * same wait is raced against the invalidation signal.
     */
    internal suspend fun awaitEndOrInvalidation(
        manager: AiOralReplayEngineManager,
        info: RecordInfo,
        armed: ArmedWebappRecording?,
    ) {
        if (armed == null) {
            waitForProgress(
                manager = manager,
                targetProgressMs = info.endTimeMs,
                phase = RecordProgressWaitPhase.END,
                info = info,
            )
            return
        }
        awaitCompletionOrInvalidation(armed.invalidation) {
            waitForProgress(
                manager = manager,
                targetProgressMs = info.endTimeMs,
                phase = RecordProgressWaitPhase.END,
                info = info,
            )
        }
    }

    internal fun startRecording(
        info: RecordInfo
    ): Boolean {
        val rootWidth = binding.root.width
        val rootHeight = binding.root.height
        // A root that is not laid out throws, since the target size is derived from it.
        if (rootWidth <= 0 || rootHeight <= 0) {
            throw IllegalStateException("Root view has zero width or height: ${rootWidth}x$rootHeight")
        }
        // The recordParam rule derives the output dimensions from the root size.
        val (width, height) = recordParam.calcTargetWidthHeight(rootWidth, rootHeight)
        buildLogParams(info)
            .let { logEvent(it, "startRecording") }
        recordEvent(
            "startRecordingBegin",
            buildEventParams(
                info = info,
                map = mapOf(
                    "targetWidth" to width,
                    "targetHeight" to height,
                    "rootWidth" to rootWidth,
                    "rootHeight" to rootHeight,
                ),
            ),
        )
        val file = info.outputFile
        ReplayLogger.mark("startRecord")
        val service = ReplayRecorderService.instance
        var result = false
        if (service == null) {
            ReplayRecorderService.logger.d("Service is not running,please start first.")
        } else {
            // The start time is stored in microseconds from nanoTime and set before the recorder
            // starts.
            ReplayRecorderService.recordStartTimeUs = System.nanoTime() / 1000
            val sdkInt = Build.VERSION.SDK_INT
            // Recording starts only on API 29 and above. Lower levels log a failure event and
            // return false.
            if (sdkInt >= Build.VERSION_CODES.Q) {
                try {
                    service.startRecordingInternal(file, width, height, recordParam.videoFps)
                    result = true
                } catch (e: Throwable) {
                    ReplayRecorderService.logger.e(e, "startRecordingInternal failed")
                    service.releaseRecorder()
                    service.stopRecordingService()
                    throw e
                }
            } else {
                recordEvent(
                    "startRecordFailed",
                    mapOf("reason" to "Build.VERSION.SDK_INT($sdkInt) < Build.VERSION_CODES.Q"),
                )
                ReplayRecorderService.logger.d("Service is not running,please start first.")
            }
        }
        // Success or failure is logged with the base segment parameters.
        if (result) {
            recordEvent("startRecordingSuccess", buildLogParams(info))
        } else {
            buildLogParams(info)
                .also { logEvent(it, "startRecordingFailed") }
            recordEvent("startRecordingFailed", buildLogParams(info))
        }
        return result
    }

    /**
     * The base keys come first in a fixed order. Entries in map are added afterwards and overwrite
     * base keys that share a name.
     */
    fun buildEventParams(
        info: RecordInfo,
        map: Map<String, Any?>,
    ): LinkedHashMap<String, Any?> {
        return linkedMapOf<String, Any?>(
            "beginTimeMs" to info.beginTimeMs,
            "endTimeMs" to info.endTimeMs,
            "outputFile" to info.outputFile.absolutePath,
            "recordSegmentIndex" to info.segmentIndex,
            "recordSegmentTotal" to info.segmentTotal,
            "recordArea" to recordParam.recordArea,
            "videoFps" to recordParam.videoFps,
            "videoWidth" to recordParam.videoWidth,
        ).apply {
            putAll(map)
        }
    }

    internal fun buildLogParams(
        info: RecordInfo,
    ): LinkedHashMap<String, Any?> {
        return buildEventParams(
            info = info,
            map = emptyMap(),
        )
    }

    internal suspend fun seekAndWarmReplay(
        manager: AiOralReplayEngineManager,
        flow: StateFlow<Boolean>,
        info: RecordInfo,
    ) {
        val startPlayTimeMs = (info.beginTimeMs - RECORDING_PREROLL_MS).coerceAtLeast(0)
        buildEventParams(
            info = info,
            map = mapOf(
                "seekToMs" to startPlayTimeMs,
            ),
        ).let { logEvent(it, "seekBeforeRecord") }
        recordEvent(
            "seekToTime",
            buildEventParams(
                info = info,
                map = mapOf(
                    "seekToMs" to startPlayTimeMs,
                ),
            ),
        )
        // Playback must report active (flow true) before the pause, so the pause lands in running
        // playback.
        manager.seekTo(startPlayTimeMs)
        flow.first { it }
        flow.filter { it }.first()
        // After 100 ms of play, playback pauses for 5 s. It is resumed in finally, so playback
        // restarts even when the coroutine is cancelled.
        delay(100)
        manager.pausePlay()
        try {
            delay(5 * 1000)
        } finally {
            manager.resumePlay()
        }

        // Hidden after the warm-up, so the video container stays invisible while recording.
        if (delayShowVideoConfig.value.enabled) {
            recordEvent("delayShowVideoConfig/hide", emptyMap())
            binding.videoTransitionVideoContainer.invisible()
        }
    }

    internal fun logEvent(params: Map<String, Any?>, msg: String) {
        ReplayLogger.event(msg, params)
    }

    internal suspend fun waitForProgress(
        manager: AiOralReplayEngineManager,
        targetProgressMs: Long,
        phase: RecordProgressWaitPhase,
        info: RecordInfo,
    ) {
        require(targetProgressMs >= 0) { "targetProgressMs must not be negative" }
        // The phase lets the wait end early. A target of 5000 with 200 allowed becomes 4800, and
        // small targets clamp at 0.
        val actualTargetProgressMs = (targetProgressMs - phase.allowedEarlyMs).coerceAtLeast(0)
        buildEventParams(
            info = info,
            map = mapOf<String, Any?>(
                "waitPhase" to phase.logName,
                "targetProgress" to targetProgressMs,
                "currentProgress" to manager.playProgressInMs,
                "allowedEarlyMs" to phase.allowedEarlyMs,
            ),
        ).let { params ->
            logEvent(params, "waitProgress")
            recordEvent("waitProgressBegin", params)
        }
        // This loop has no timeout of its own. It relies on the limit set in recordSegment or on
        // cancellation by the caller.
        while (true) {
            val nowProgressMs = manager.playProgressInMs
            if (nowProgressMs >= actualTargetProgressMs) {
                break
            }
            // Progress is read again and the sleep is clamped to 1–50 ms. With 300 ms remaining it
            // sleeps 50 ms, and with 20 ms remaining it sleeps 20 ms.
            delay((actualTargetProgressMs - manager.playProgressInMs).coerceIn(1, 50))
        }
        recordEvent(
            "waitProgressEnd",
            buildEventParams(
                info = info,
                map = mapOf(
                    "waitPhase" to phase.logName,
                    "targetProgress" to targetProgressMs,
                    "currentProgress" to manager.playProgressInMs,
                ),
            ),
        )
    }

    /**
     * Times are playback positions in ms, checked by recordSegment: begin is at least 0 and end is
     * not before begin.
     */
    data class RecordInfo(
        val beginTimeMs: Long,
        val endTimeMs: Long,
        val outputFile: File,
        val segmentIndex: Int,
        val segmentTotal: Int,
    )

    /**
     * Links the stable sample the recording started from with the signal that reports later
     * changes to it.
     */
    internal data class ArmedWebappRecording(
        val sample: StableViewBounds,
        val invalidation: RecordingInvalidationSignal,
    )

    /**
     * webappContainerRect stays mutable so prepareWebappAndStartRecorder can fill it in after
     * creation.
     */
    data class RecordStatus(
        val recordInfo: RecordInfo,
        var webappContainerRect: ContainerPosition? = null
    )

    /**
     * webappContainerRect is null when no rect was measured for the segment.
     */
    data class RecordResult(
        val outputFile: File,
        val webappContainerRect: ContainerPosition?,
    )
}
