/*
 * Plays videos for a live session as the room instructs and reports the player's state back to the
 * room as widget events sent through the engine. processInstruction records the latest instruction
 * and ends the session when a load or play arrives with no url. It then hands the instruction to
 * the superclass. The buffering callbacks and onVideoCompleted report pause, play or complete
 * based on that recorded instruction. Seek positions pass through unchanged, and load errors stop
 * the engine with an error reason.
 */
package com.zebra.android.ai.oral.usecase

import com.google.gson.JsonParser
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.zebra.android.ai.oral.data.DisconnectReason
import com.zebra.android.ai.oral.presenter.UseCaseHolderPresenter
import com.zebra.android.ai.oral.usecase.engine.EngineLiveUseCase
import org.json.JSONObject
import unnamed.AiOralErrors
import unnamed.BizLoggable
import unnamed.PlayElapsedTracker
import unnamed.WidgetJsonUtils
import unnamed.logEvent
import unnamed.IUserDataUseCase

internal class LivePlayVideoUseCase(
    userDataUseCase: IUserDataUseCase,
    presenter: UseCaseHolderPresenter,
    private val engine: EngineLiveUseCase
) : PlayVideoUseCase(false, userDataUseCase, presenter) {
    /**
     * Last instruction taken from a payload that has both ext and instruction; a null or
     * incomplete payload resets it to null, which silences the buffering reports below.
     */
    private var currentInstruction: String? = null
    /**
     * True between showLoadingPosition and hideLoadingPosition, so a play that arrives mid-buffer
     * can be answered at once with a pause.
     */
    private var isBuffering = false
    private val elapsedTracker = PlayElapsedTracker(this)

    override fun showLoadingPosition(position: Long) {
        BizLoggable.logger(this).i("onBufferStart: url=$currentUrl, position=$position")
        isBuffering = true
        // Buffer changes are reported only while the room expects playback; during a pause or load
        // the room hears nothing.
        if (currentInstruction == "play") {
            engine.sendWidgetEvent(
                20,
                "instructionType" to 91,
                "instruction" to "pause",
                "ext" to WidgetJsonUtils.toJsonObject("url" to currentUrl, "position" to position).toString()
            )
        }
    }

    override fun hideLoadingPosition(position: Long) {
        BizLoggable.logger(this).i("onBufferEnd: url=$currentUrl, position=$position")
        isBuffering = false
        if (currentInstruction == "play") {
            engine.sendWidgetEvent(
                20,
                "instructionType" to 91,
                "instruction" to "play",
                "ext" to WidgetJsonUtils.toJsonObject("url" to currentUrl, "position" to position).toString()
            )
        }
    }

    override fun computeSeekPosition(position: Long, serverCurrentTs: Long, receivedTimestamp: Long): Long {
        return position // live 忽略纠偏
    }

    fun onVideoCompleted(videoDuration: Long) {
        val now = System.currentTimeMillis()
        val startTime = elapsedTracker.startTimeMs
        // A start time of 0 or less counts as not started and gives 0. Example: start 1000, now
        // 13000 and duration 10000 give elapsed 12000 and extra_time_ms 2000; an elapsed of 8000
        // would give an extra of 0.
        val elapsed = if (startTime > 0L) now - startTime else 0L
        val useCase = elapsedTracker.useCase
        BizLoggable.logger(useCase)
            .i("onPlayComplete: url=${useCase.currentUrl}, duration=$videoDuration, elapsed=$elapsed")
        logEvent(
            "AIOral/Video/PlayElapsed",
            "url" to useCase.currentUrl,
            "video_duration_ms" to videoDuration,
            "elapsed_ms" to elapsed,
            "extra_time_ms" to (elapsed - videoDuration).coerceAtLeast(0L)
        )
        // Reports the video duration as the final position.
        engine.sendWidgetEvent(
            20,
            "instructionType" to 91,
            "instruction" to "complete",
            "ext" to WidgetJsonUtils.toJsonObject("url" to currentUrl, "position" to videoDuration).toString()
        )
    }

    /**
     * Ends the session with an error reason carrying the player's code and exception; nothing is
     * sent to the room first.
     */
    fun onVideoLoadFailed(errorCode: Int, e: Exception) {
        AiOralErrors.VideoLoadFailed.clog()
        engine.tryManualStopEngine(DisconnectReason.Error.VideoLoadFailed(AiOralErrors.VideoLoadFailed, errorCode, e))
    }

    override suspend fun processInstruction(
        ui: JSONObject?,
        isOnline: Boolean,
        receivedTimestamp: Long
    ) {
        if (ui == null) {
            currentInstruction = null
        } else if (ui.has("ext") && ui.has("instruction")) {
            val instruction = ui.optString("instruction")
            // ext must hold a JSON object string; otherwise the JSONObject constructor throws out
            // of this method before any state changes.
            val ext = JSONObject(ui.optString("ext"))
            val url = ext.optString("url")

            // Returns before currentInstruction changes and without calling super, after ending
            // the session through engine.tryManualStopEngine.
            if (listOf("load", "play").contains(instruction) && url.isNullOrEmpty()) {
                // 不支持直播端加载空视频
                BizLoggable.logger(this).d("url is empty")
                logEvent("AIOral/Video/InvalidUrl", "widget" to ui)
                AiOralErrors.VideoUrlInvalid.clog()
                engine.tryManualStopEngine(DisconnectReason.Error.VideoUrlInvalid(AiOralErrors.VideoUrlInvalid))
                return
            }

            currentInstruction = instruction
            // 若在 playing 时，触发 play 指令时，若当前缓冲中，则立即重置播放状态为 pause
            if (instruction == "play") {
                // The later hideLoadingPosition sends the matching play, since currentInstruction is now
                // "play".
                if (isBuffering) {
                    engine.sendWidgetEvent(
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
        // Reached on every path except the empty-url return, so the superclass also sees null and
        // incomplete payloads.
        super.processInstruction(ui, isOnline, receivedTimestamp)
    }
}

/** A widget event of [type] with the fields, sent to the room through the engine (false if it is not connected). */
private fun EngineLiveUseCase.sendWidgetEvent(type: Int, vararg fields: Pair<String, Any?>): Boolean =
    sendUserData(WidgetEvent().apply {
        widgetEventType = type
        // The fields are serialized with org.json and then re-parsed by Gson into the element
        // stored in data; every caller here ignores the Boolean result.
        data = JsonParser.parseString(WidgetJsonUtils.toJsonObject(*fields).toString())
    })
