/*
 * Records one replay segment. It gets the recording service on the main thread, seeks and warms
 * the replay, and pauses playback at the segment start. It then arms recording, either through a
 * webapp barrier capped at 10 seconds or directly, and waits for the segment end. After checking
 * the webapp state it stops the recorder and returns the output file with the webapp container
 * rect. The local flags settled, recording and playPausedForRecordingArm, plus the memoized
 * stopGate, tell the finally block whether the recorder still needs stopping and whether playback
 * must resume. Cancellation is rethrown as is, other failures are logged as recordFailed and
 * rethrown, and cleanup always detaches the monitor, cancels the delayed video job and clears
 * helper.status.
 */
package com.zebra.android.ai.oral.recordreplay

import android.view.View
import com.vallenix.android.zebraenglish.util.ui.visible
import com.zebra.android.ai.oral.recordreplay.model.RecordAreaType
import com.zebra.android.ai.oral.replay.AiOralReplayEngineManager
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.StateFlow
import unnamed.BarrierDeps
import unnamed.ConditionState
import unnamed.TreeLogger
import unnamed.StackTraceUtils
import unnamed.recordEvent

/**
 * A result is returned only when the stop call reports a valid recording. For the two webapp
 * record areas webViewRoot must be non-null, otherwise checkNotNull throws IllegalStateException,
 * which is logged as recordFailed.
 */
internal suspend fun CoroutineScope.recordSegmentWithinTimeout(
    helper: RecordHelper,
    recordInfo: RecordHelper.RecordInfo,
    manager: AiOralReplayEngineManager,
    jsViewReadyState: StateFlow<Boolean>,
    serviceController: ServiceController,
    barrierDeps: BarrierDeps,
    webViewRoot: View?
): RecordHelper.RecordResult {
    // Set before any other step so that later helper calls can fill in fields such as
    // webappContainerRect; finally resets it to null.
    helper.status = RecordHelper.RecordStatus(recordInfo)
    // Holds the permission request result, so a true value alone makes finally attempt a stop even
    // if recording never became true.
    val settled = Ref.BooleanRef()
    val recording = Ref.BooleanRef()
    // The stop flow can run on the success path and again during cleanup. Both flags
    // are cleared before the stop call, so they cannot make repeated calls idempotent
    // by themselves. Memoize the Result inside the same critical section so at most
    // one stop call executes.
    val stopGate = ConditionState { com.zebra.android.ai.oral.recordreplay.stopGate() }
    var webappBarrier: RecordHelper.ArmedWebappRecording? = null
    // Passed by reference into armedRecording, so the barrier can change it; finally resumes
    // playback only while it is still true.
    val playPausedForRecordingArm = Ref.BooleanRef()

    // A failing stop is kept as a Result instead of thrown, so the success path can rethrow it
    // with getOrThrow while cleanup only logs it.
    fun stopRecorderOnce(): Result<Boolean> {
        recording.element = false
        settled.element = false
        return synchronized(stopGate) {
            stopGate.result ?: runCatching { stopGate.condition() }.also { stopGate.result = it }
        }
    }

    return try {
        // Main.immediate runs the permission request on the main thread without a redispatch when
        // the caller is already there.
        settled.element = withContext(Dispatchers.Main.immediate) {
            helper.requestRecordPermission(serviceController, recordInfo)
        }
        // On false both flags stay false, so after the failure is logged finally skips the stop
        // call.
        check(settled.element) { "Failed to start recording service" }
        helper.logEvent(helper.buildLogParams(recordInfo), "recordServiceReady")
        recordEvent("serviceReady", helper.buildLogParams(recordInfo))
        helper.seekAndWarmReplay(manager, jsViewReadyState, recordInfo)
        helper.waitForProgress(manager, recordInfo.beginTimeMs, RecordProgressWaitPhase.BEGIN, recordInfo)
        // Playback stays paused until recording has been armed.
        manager.pausePlay()
        playPausedForRecordingArm.element = true
        if (helper.recordParam.recordArea == RecordAreaType.WEBAPP ||
            helper.recordParam.recordArea == RecordAreaType.FULL_SCREEN_AND_WEBAPP
        ) {
            val readyParams = helper.buildEventParams(
                recordInfo,
                mapOf(
                    "progress" to manager.playProgressInMs,
                    "timeoutMs" to 10_000L
                )
            )
            helper.logEvent(readyParams, "waitWebappRecordingBarrier")
            recordEvent("webappRecordingBarrierBegin", readyParams)
            // A timeout makes withTimeoutOrNull return null, and the null becomes a
            // TimeoutException handled by the ordinary failure branch.
            webappBarrier = withTimeoutOrNull(10_000L) {
                helper.armedRecording(
                    jsViewReadyState,
                    barrierDeps,
                    recordInfo,
                    checkNotNull(webViewRoot),
                    manager,
                    playPausedForRecordingArm,
                    recording
                )
            } ?: throw TimeoutException("WebApp recording barrier timed out after 10000ms")
            recordEvent(
                "webappRecordingBarrierComplete",
                readyParams + mapOf(
                    "stableBounds" to (webappBarrier?.sample?.bounds),
                    "stabilityToken" to (webappBarrier?.sample?.stabilityToken),
                    "webappContainerRect" to helper.status?.webappContainerRect
                )
            )
        } else {
            // recording is set only after the check passes, so a failed start leaves just settled
            // true and finally still stops the recorder.
            check(helper.startRecording(recordInfo)) { "Failed to start recording" }
            recording.element = true
            manager.resumePlay()
            playPausedForRecordingArm.element = false
        }
        if (RecordHelper.delayShowVideoConfig.value.enabled) {
            // Launched as a child of the receiver scope; finally cancels it and clears the
            // reference.
            helper.recordJob = launch {
                helper.showDelayedVideoTransition()
            }
        }
        helper.awaitEndOrInvalidation(
            manager,
            recordInfo,
            webappBarrier
        )
        recordEvent(
            "highlightEnd",
            helper.buildEventParams(
                recordInfo,
                mapOf("progress" to manager.playProgressInMs)
            )
        )
        // Fails if the barrier stored an invalidation failure or if the monitor's current bounds
        // differ from the bounds sampled when recording was armed.
        webappBarrier?.let { barrier ->
            barrier.invalidation.failure.get()?.let { throw it }
            val current = helper.monitor?.currentBounds()
            check(current == barrier.sample.bounds) {
                "WebApp bounds changed before recording stop"
            }
        }
        helper.logEvent(helper.buildLogParams(recordInfo), "stopRecord")
        recordEvent("stopRecordBegin", helper.buildLogParams(recordInfo))
        // Once this call caches a result in stopGate, finally skips stopping again, even when
        // getOrThrow rethrows the failure here.
        val recordingValid = stopRecorderOnce().getOrThrow()
        recordEvent(
            "stopRecordComplete",
            helper.buildEventParams(
                recordInfo,
                mapOf("recordingValid" to recordingValid)
            )
        )
        // The recorder has already been stopped at this point, so this only turns an invalid
        // recording into a failure.
        check(recordingValid) { "Recording invalid: muxer was not started" }
        RecordHelper.RecordResult(
            recordInfo.outputFile,
            helper.status?.webappContainerRect
        ).also {
            helper.logEvent(
                helper.buildEventParams(
                    recordInfo,
                    mapOf("webappContainerRect" to it.webappContainerRect)
                ),
                "recordSegmentComplete"
            )
            recordEvent("recordSegmentComplete", helper.buildLogParams(recordInfo))
        }
    } catch (e: CancellationException) {
        // Cancellation skips the recordFailed logging but still runs the cleanup below.
        throw e
    } catch (t: Throwable) {
        val failureParams = helper.buildEventParams(
            recordInfo,
            mapOf(
                "exceptionType" to t.javaClass.simpleName,
                "exceptionMessage" to t.message,
                "stackTrace" to StackTraceUtils.stackTraceToText(t)
            )
        )
        helper.logEvent(failureParams, "recordFailed")
        recordEvent("recordFailed", failureParams)
        throw t
    } finally {
        helper.monitor?.removeListeners()
        helper.monitor = null
        // Example: cancelled during awaitEndOrInvalidation with recording true and no cached
        // result, so the recorder stops here and a stop failure is only logged, leaving the
        // original exception in flight.
        if (recording.element || settled.element) {
            val cond = synchronized(stopGate) { stopGate.result != null }
            if (!cond) {
                stopRecorderOnce().onFailure {
                    TreeLogger.tag("RecordReplayUseCase")
                    TreeLogger.tree.error(it, "Failed to stop recorder during segment cleanup")
                }
            }
        }
        // Still true when arming failed or timed out after pausePlay, so playback is not left
        // paused.
        if (playPausedForRecordingArm.element) {
            manager.resumePlay()
        }
        helper.recordJob?.cancel()
        helper.recordJob = null
        // Runs whatever the outcome, so the container is shown even if the delayed transition was
        // cancelled.
        helper.binding.videoTransitionVideoContainer.visible()
        helper.status = null
    }
}
