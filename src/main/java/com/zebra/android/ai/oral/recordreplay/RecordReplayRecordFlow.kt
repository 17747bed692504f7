/*
 * Runs one replay recording pass. It waits for the time-range start and end flows to emit non-null
 * values, then validates and splits them into segments. It waits for replay readiness, records
 * each segment in turn, and reports the outcome through useCase.handleRecordResult. State shared
 * across segments lives on useCase, notably recordHelperJob, which holds the first segment's
 * webapp container rect so later segments can be checked against it. Most milestones are logged
 * through both useCase.logEvent and ReplayLogger. Cancellation is rethrown unchanged; any other
 * Exception raised inside the try becomes a Failure result.
 */
package com.zebra.android.ai.oral.recordreplay

import android.os.SystemClock
import com.zebra.android.ai.oral.AiOralPermissionHelper
import com.zebra.android.ai.oral.databinding.AiOralWebappModuleViewBinding
import com.zebra.android.ai.oral.replay.AiOralReplayEngineManager
import com.zebra.android.ai.oral.webapp.AiOralWebAppFragment
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import unnamed.BarrierDeps
import unnamed.ReplayLogger
import unnamed.RecordReplayResult
import unnamed.StackTraceUtils

/**
 * Replay 录制流程（读取 classStartTime/replayDuration -> 校验录制参数 -> 等待 replay 就绪 -> 按时间段分段录制 -> 回调录制结果）。
 *
 * - 将 classStartTime/replayDuration 切分为录制时间段，并在 replay 就绪后逐段录制；
 * - 通过 `handleRecordResult` 输出成功（各段文件路径与 webapp 容器位置）或失败结果，
 *   并通过埋点记录录制流程关键节点（开始、每段开始/结束、失败原因）。
 */
class RecordReplayRecordFlow(
    private val useCase: RecordReplayUseCase,
    private val webAppFragment: AiOralWebAppFragment,
    private val aiOralReplayEngineManager: AiOralReplayEngineManager,
    private val jsViewReadyState: StateFlow<Boolean>,
    private val webAppModuleViewBinding: AiOralWebappModuleViewBinding
) {
    suspend operator fun invoke() {
        // first suspends until a non-null value arrives, and the result is cast to Long. These two
        // reads sit before the try, so an exception here goes to the caller and is not turned into
        // a Failure result.
        val classStartTime = useCase.timeRangeStartFlow.first { it != null } as Long
        val replayDuration = useCase.timeRangeEndFlow.first { it != null } as Long
        val commonParamsStart =
            useCase.buildCommonParams(
                mapOf(
                    "classStartTime" to classStartTime,
                    "replayDuration" to replayDuration,
                ),
            )
        // This event is logged before the try, so it is recorded even when the checks below fail.
        ReplayLogger.logEvent("checkParamInfo", commonParamsStart)
        try {
            useCase.logEvent("checkRecordParam", commonParamsStart)
            ReplayLogger.logEvent("recordParamCheckStart", commonParamsStart)
            // checkParam and checkConfig signal invalid input by throwing. Any throw skips the
            // rest of the try and ends in the generic catch as a Failure.
            useCase.recordParam.checkParam(
                classStartTime,
                replayDuration,
                useCase.engineReplayUseCase,
            )
            useCase.recordParam.checkConfig()
            ReplayLogger.logEvent("recordParamCheckComplete", useCase.buildCommonParams(emptyMap()))
            val timeRanges =
                useCase.recordParam.splitTimeRange(
                    classStartTime,
                    replayDuration,
                    useCase.engineReplayUseCase,
                )
            // The catch below adds extra fields for RecordSegmentTooShortException and
            // RecordDurationExceededException: minimum duration, short ranges, totals and the full
            // timeRanges.
            checkTimeRanges(timeRanges)
            // 未配置（<= 0）时默认最长录制 1 小时
            val maxRecordDurationMs =
                useCase.recordParam.maxRecordDurationMs
                    .takeIf { it > 0L }
                    ?: 3_600_000L
            // The total is checked against the limit derived above. With no configured limit, a
            // 5_000_000 ms total exceeds the default 3_600_000 ms.
            val totalRecordDurationMs = checkTotalRecordDuration(
                maxRecordDurationMs,
                timeRanges,
            )
            ReplayLogger.logger().debug("timeRanges: $timeRanges")
            val commonParamsValidated =
                commonParamsStart +
                    mapOf(
                        "timeRanges" to timeRanges,
                        "totalRecordDurationMs" to totalRecordDurationMs,
                        "maxRecordDurationMs" to maxRecordDurationMs,
                    )
            useCase.logEvent(
                "recordDurationValidated",
                commonParamsValidated,
            )
            ReplayLogger.logEvent("recordParamCheckComplete", commonParamsValidated)
            val recordReadyWaitStartTime = SystemClock.elapsedRealtime()

            // This is a local function rather than a value, so each call samples progress, both
            // ready flags and the elapsed wait again. It is called at wait start, on timeout and
            // on completion. readyProgressMs clamps replayDuration into 0..1500, so 900 stays 900,
            // 5000 becomes 1500 and -1 becomes 0.
            fun waitParams() =
                commonParamsValidated +
                    useCase.buildCommonParams(
                        mapOf(
                            "progress" to aiOralReplayEngineManager.getPlayProgressInMs(),
                            "readyProgressMs" to replayDuration.coerceIn(0L, 1500L),
                            "replayReady" to useCase.isInitializedFlow.value,
                            "progressBarHidden" to useCase.isCheckedFlow.value,
                            "waitDurationMs" to SystemClock.elapsedRealtime() - recordReadyWaitStartTime,
                            "timeoutMs" to 60_000L,
                        ),
                    )

            val waitStartParams = waitParams()
            useCase.logEvent("waitReplayReady", waitStartParams)
            ReplayLogger.logEvent("recordFlowReadyWaitStart", waitStartParams)
            try {
                // Waits on the initialized and checked flows with a 60 s limit. The timeoutMs
                // logged by waitParams repeats this 60_000 and must be changed together with it.
                awaitReplayRecordingReady(
                    useCase.isInitializedFlow,
                    useCase.isCheckedFlow,
                    timeoutMs = 60_000L,
                )
            } catch (e: RecordReplayReadyTimeoutException) {
                // The timeout is logged with fresh wait parameters, then rethrown so the outer
                // catch decides the reported result.
                val timeoutParams = waitParams()
                useCase.logEvent("replayReadyTimeout", timeoutParams)
                ReplayLogger.logStatus("recordFlowReadyWaitTimeout", timeoutParams)
                throw e
            }
            ReplayLogger.logEvent("recordFlowReadyWaitComplete", waitParams())

            val combinedVideoPaths = mutableListOf<String>()
            // Both record modes are required. If either is missing, an IllegalStateException
            // becomes a Failure before any segment is recorded.
            val replayRecordMode = useCase.activity.uiLayoutPresenter?.replayRecordMode
                ?: throw IllegalStateException("Replay recording requires uiLayoutPresenter.replayRecordMode")
            val replayRecordMode2 = webAppFragment.getReplayRecordModeIfRecording()
                ?: throw IllegalStateException("Replay recording requires webAppFragment.replayRecordMode")
            val context = useCase.activity
            val permissionHelper = AiOralPermissionHelper(context, false)
            // Permissions are checked once, before the first segment rather than per segment.
            permissionHelper.checkPermissions()
            // Segments run strictly one after another, because recordTimeRange suspends until its
            // segment returns. recordSegmentIndex is 1-based: with three ranges, the logs show
            // 1/3, 2/3 and 3/3.
            timeRanges.forEachIndexed { index, (segmentStartMs, segmentEndMs) ->
                val recordSegmentIndex = index + 1
                val segmentParams =
                    useCase.buildCommonParams(
                        mapOf(
                            "recordSegmentIndex" to recordSegmentIndex,
                            "recordSegmentTotal" to timeRanges.size,
                            "recordSegmentStartMs" to segmentStartMs,
                            "recordSegmentEndMs" to segmentEndMs,
                            "totalRecordDurationMs" to totalRecordDurationMs,
                        ),
                    )
                useCase.logEvent("recordSegmentBegin", segmentParams)
                ReplayLogger.logEvent("recordSegmentBegin", segmentParams)
                ReplayLogger.logEvent("recordSegmentAwaitBefore", segmentParams)

                // A new BarrierDeps is built for each segment. Its callback creates a
                // RecordResultFunction over replayRecordMode on every invocation.
                val recordResult =
                    useCase.recordTimeRange(
                        useCase.recordParam.roomId,
                        aiOralReplayEngineManager,
                        jsViewReadyState,
                        BarrierDeps(
                            replayRecordMode.themeState,
                            replayRecordMode2.dispatcher.state,
                            { RecordResultFunction(replayRecordMode)(it) },
                        ),
                        webAppModuleViewBinding.root,
                        segmentStartMs,
                        segmentEndMs,
                        recordSegmentIndex,
                        timeRanges.size
                    )
                val outputFile = recordResult.outputFile
                val webappRecordInfo = recordResult.webappContainerRect
                ReplayLogger.logEvent(
                    "recordSegmentAwaitReturned",
                    segmentParams +
                        mapOf(
                            "outputFile" to outputFile.absolutePath,
                        ),
                )
                // The first segment stores its container rect; every later segment must be equal
                // to it. For example, if segment 2 reports a different rect, the loop throws and
                // the paths gathered so far are dropped in favour of a Failure. recordHelperJob is
                // not cleared here, so a value left on useCase before this call is also compared.
                if (useCase.recordHelperJob == null) {
                    useCase.recordHelperJob = webappRecordInfo
                } else if (useCase.recordHelperJob != webappRecordInfo) {
                    throw IllegalStateException(
                        "Webapp container position changed during multiple recording." +
                            "First: ${useCase.recordHelperJob}, current: $webappRecordInfo",
                    )
                }
                // Paths are appended in segment order, which is the order handed to the Success
                // result.
                combinedVideoPaths += outputFile.absolutePath
                val completeParams =
                    segmentParams +
                        mapOf(
                            "outputFile" to outputFile.absolutePath,
                        )
                useCase.logEvent("recordSegmentComplete", completeParams)
                ReplayLogger.logStatus("recordSegmentComplete", completeParams)
            }

            val allCompleteParams =
                useCase.buildCommonParams(
                    mapOf(
                        "recordSegmentTotal" to timeRanges.size,
                    ),
                )
            useCase.logEvent("allRecordSegmentsComplete", allCompleteParams)
            ReplayLogger.logStatus("allRecordSegmentsComplete", allCompleteParams)
            // Success carries every segment path plus the container rect stored on useCase.
            useCase.handleRecordResult(RecordReplayResult.Success(combinedVideoPaths, useCase.recordHelperJob))
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the generic Exception branch, so a cancelled
            // coroutine is neither logged nor reported as a failed recording.
            throw e
        } catch (e: Exception) {
            // Failure details are built on commonParamsStart, not the validated parameters,
            // because a failure can occur before validation finishes. Fields specific to the
            // exception type are appended last.
            val failedParams =
                commonParamsStart +
                    mapOf(
                        "exceptionType" to e.javaClass.simpleName,
                        "exceptionMessage" to e.message,
                        "stackTrace" to StackTraceUtils.stackTraceToText(e),
                    ) +
                    when (e) {
                        is RecordDurationExceededException -> {
                            mapOf(
                                "totalRecordDurationMs" to e.totalDurationMs,
                                "maxRecordDurationMs" to e.maxDurationMs,
                                "timeRanges" to e.timeRanges,
                            )
                        }

                        is RecordSegmentTooShortException -> {
                            mapOf(
                                "minRecordSegmentDurationMs" to e.minDurationMs,
                                "shortRecordTimeRanges" to e.shortTimeRanges,
                                "timeRanges" to e.timeRanges,
                            )
                        }

                        else -> emptyMap()
                    }
            useCase.logEvent("recordFlowFailed", failedParams)
            ReplayLogger.logStatus("recordFlowFailed", failedParams)
            // Every non-cancellation Exception from the try reaches the caller only through this
            // Failure result, not as a throw.
            useCase.handleRecordResult(RecordReplayResult.Failure(e))
        }
    }

}
