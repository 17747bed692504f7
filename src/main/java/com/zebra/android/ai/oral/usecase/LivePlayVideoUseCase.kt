package com.zebra.android.ai.oral.usecase

import com.zebra.android.ai.oral.data.DisconnectReason
import com.zebra.android.ai.oral.presenter.UseCaseHolderPresenter
import com.zebra.android.ai.oral.usecase.engine.EngineLiveUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AiOralErrors
import unnamed.BizLoggable
import unnamed.IUserDataUseCase
import unnamed.PlayElapsedTracker
import unnamed.WidgetJsonUtils
import unnamed.logEvent

/**
 * Mirrors the player's buffering to the engine as pause/play, but only while the last live
 * instruction is "play".
 */
internal class LivePlayVideoUseCase(
    userDataUseCase: IUserDataUseCase,
    presenter: UseCaseHolderPresenter,
    private val engine: EngineLiveUseCase
) : BaseMediaUseCase(lowDelayedMediaBuffer = false, userDataUseCase, presenter) {
    private var currentInstruction: String? = null
    private var isBuffering = false
    private val elapsedTracker = PlayElapsedTracker(this)

    init {
        presenter.launch(Dispatchers.Main.immediate) {
            removeCallbacksAndMessages(null)
            offTopics(listOfNotNull(this@LivePlayVideoUseCase.topicRecordWidget))
        }
    }

    override fun onBufferStart(position: Long) {
        BizLoggable.createLoggableJson(this).h("onBufferStart: url=$url, position=$position")
        isBuffering = true
        // Buffering is reported only while the live side expects playback; otherwise a pause would
        // go out for a video never told to play.
        if (currentInstruction == "play") {
            engine.b(
                20,
                "instructionType" to 91,
                "instruction" to "pause",
                "ext" to WidgetJsonUtils.toJsonObject("url" to url, "position" to position).toString()
            )
        }
    }

    override fun onBufferEnd(position: Long) {
        BizLoggable.createLoggableJson(this).h("onBufferEnd: url=$url, position=$position")
        isBuffering = false
        if (currentInstruction == "play") {
            engine.b(
                20,
                "instructionType" to 91,
                "instruction" to "play",
                "ext" to WidgetJsonUtils.toJsonObject("url" to url, "position" to position).toString()
            )
        }
    }

    override fun calibratePosition(position: Long, timeout: Long, duration: Long): Long {
        return position // live 忽略纠偏
    }

    override fun onVideoCompleted(videoDuration: Long) {
        val now = System.currentTimeMillis()
        val startTime = elapsedTracker.startTimeMs
        // A start time of 0 or less means the tracker never started, so elapsed is reported as 0
        // rather than the whole wall-clock time.
        val elapsed = if (startTime > 0L) now - startTime else 0L
        val useCase = elapsedTracker.useCase
        BizLoggable.createLoggableJson(useCase)
            .h("onPlayComplete: url=${useCase.url}, duration=$videoDuration, elapsed=$elapsed")
        // extra_time_ms is time beyond the video length, e.g. elapsed 12500 and duration 10000
        // give 2500; a shorter elapsed is clamped to 0.
        logEvent(
            "AIOral/Video/PlayElapsed",
            "url" to useCase.url,
            "video_duration_ms" to videoDuration,
            "elapsed_ms" to elapsed,
            "extra_time_ms" to (elapsed - videoDuration).coerceAtLeast(0L)
        )
        engine.b(
            20,
            "instructionType" to 91,
            "instruction" to "complete",
            "ext" to WidgetJsonUtils.toJsonObject("url" to url, "position" to videoDuration).toString()
        )
    }

    override fun onVideoLoadFailed(errorCode: Int, e: Exception) {
        AiOralErrors.VideoLoadFailed.clog()
        engine.T(DisconnectReason.Error.VideoLoadFailed(AiOralErrors.VideoLoadFailed, errorCode, e))
    }

    override suspend fun processLiveVideoInstruction(
        ui: JSONObject?,
        isReplay: Boolean,
        delay: Long
    ) {
        // Clearing the instruction stops buffer callbacks from sending pause/play events.
        if (ui == null) {
            currentInstruction = null
        } else if (ui.has("ext") && ui.has("instruction")) {
            val instruction = ui.optString("instruction")
            // Throws a JSONException if ext is not a JSON object string.
            val ext = JSONObject(ui.optString("ext"))
            val url = ext.optString("url")

            // Returns before currentInstruction changes and without calling super, after ending
            // the session through engine.T.
            if (listOf("load", "play").contains(instruction) && url.isNullOrEmpty()) {
                // 不支持直播端加载空视频
                BizLoggable.createLoggableJson(this).d("url is empty")
                logEvent("AIOral/Video/InvalidUrl", "widget" to ui)
                AiOralErrors.VideoUrlInvalid.clog()
                engine.T(DisconnectReason.Error.VideoUrlInvalid(AiOralErrors.VideoUrlInvalid))
                return
            }

            currentInstruction = instruction
            // 若在 playing 时，触发 play 指令时，若当前缓冲中，则立即重置播放状态为 pause
            if (instruction == "play") {
                // The later onBufferEnd sends the matching play, since currentInstruction is now
                // "play".
                if (isBuffering) {
                    engine.b(
                        20,
                        "instructionType" to 91,
                        "instruction" to "pause",
                        "ext" to WidgetJsonUtils.toJsonObject("url" to url, "position" to ext.optLong("position")).toString()
                    )
                }
            }
        } else {
            currentInstruction = null
        }
        super.processLiveVideoInstruction(ui, isReplay, delay)
    }
}
