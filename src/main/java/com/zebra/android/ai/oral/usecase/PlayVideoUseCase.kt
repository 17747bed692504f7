/*
 * Turns widget events and widget states from the user-data flow into player operations on a shared
 * flow, and keeps track of the URL that is loaded. The init block subscribes on the main
 * dispatcher to the flag flow, and also to this class's own Load and Destroy emissions to keep
 * currentUrl up to date. Each handler pulls out a JSON video instruction and passes it to
 * processInstruction. That method resolves the URL through the attached room source and maps the
 * instruction to Load, Seek, Play, Pause and Destroy operations. attachRoomMetadata must run
 * before any instruction arrives; until then the handlers throw, and the error is only logged.
 */
package com.zebra.android.ai.oral.usecase

import androidx.annotation.CallSuper
import com.vallenix.android.zebra.viewmodel.SharedFlowEmitter
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.zebra.android.ai.oral.data.AiOralRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.BizTag
import unnamed.BizTagFactory
import unnamed.Loggable

abstract class PlayVideoUseCase(
    private val isReplay: Boolean,
    private val widgetFlowSource: unnamed.IUserDataUseCase,
    private val scope: CoroutineScope,
) : unnamed.IPlayVideoUseCase, SharedFlowEmitter, Loggable {

    override val bizTag: BizTag = BizTagFactory.create("PlayVideoUseCase")

    /**
     * Written only by the collectors of this class's own Load and Destroy emissions, never
     * directly by processInstruction.
     */
    override var currentUrl: String? = null

    /**
     * Read by handleWidgetState and processInstruction; accessing it before attachRoomMetadata
     * throws, and the surrounding try blocks catch and log that.
     */
    private lateinit var roomMetadataUseCase: unnamed.AiOralRoomSource

    override fun attachRoomMetadata(roomSource: unnamed.AiOralRoomSource) {
        this.roomMetadataUseCase = roomSource
    }

    override fun showLoadingPosition(position: Long) {
        logger.i("video loading shown at $position")
    }

    override fun hideLoadingPosition(position: Long) {
        logger.i("video loading hidden at $position")
    }

    /**
     * A default MutableSharedFlow has no replay and no buffer, so a collector that subscribes late
     * misses operations emitted before it.
     */
    override val operations: SharedFlow<VideoOperation> = MutableSharedFlow<VideoOperation>()

    init {
        scope.launch(Dispatchers.Main.immediate) {
            widgetFlowSource.getUserDataFlags()
                .onEach {
                    val data = it.first
                    val isOnline = it.second
                    // Events are ignored in replay, while states are handled in both modes; the
                    // pair's second element says whether the state came from a seek.
                    if (data is WidgetEvent) {
                        if (!isReplay) {
                            handleWidgetEvent(data)
                        }
                    } else if (data is WidgetState) {
                        handleWidgetState(data, isOnline)
                    }
                }
                .launchIn(this)

            // Both collectors run in the same launched scope, so they stop when that scope is
            // cancelled.
            operations.filterIsInstance<VideoOperation.Load>()
                .onEach { currentUrl = it.url }
                .launchIn(this)

            operations.filterIsInstance<VideoOperation.Destroy>()
                .onEach { currentUrl = null }
                .launchIn(this)
        }
    }

    /**
     * Called only for "play", when the ext holds a currentTs of 0 or more and a seek is wanted;
     * the result becomes the Seek target.
     */
    protected abstract fun computeSeekPosition(
        instructionPosition: Long,
        serverCurrentTs: Long,
        receivedTimestamp: Long,
    ): Long

    private suspend fun handleWidgetEvent(event: WidgetEvent) {
        try {
            // Only events of type 20 whose data has instructionType 91 go on, always with isOnline
            // false and the event's baseTime as the received time.
            if (event.widgetEventType == 20) {
                val instructionObject = JSONObject(event.data.toString())
                if (instructionObject.optInt("instructionType") == 91) {
                    processInstruction(instructionObject, false, event.baseTime)
                }
            }
        } catch (t: Throwable) {
            logger.e(t)
        }
    }

    private suspend fun handleWidgetState(state: WidgetState, isOnline: Boolean) {
        try {
            // A config that supports the ES model reads a nested layout, data[liveState or
            // replayState].videoState; any other config, or no config, reads the flat
            // data[liveVideoState or replayVideoState].
            val roomConfig = roomMetadataUseCase.roomConfig.value as AiOralRoom?
            if (roomConfig != null && roomConfig.supportEsModel()) {
                val oldLiveStateKey = if (isReplay) "replayState" else "liveState"
                val currentJson = unnamed.JsonUtils.toOrgJson(state.data?.get(oldLiveStateKey)?.asJsonObject)
                if (currentJson != null && currentJson.has("videoState")) {
                    val videoStateObject = currentJson.optJSONObject("videoState")
                    processInstruction(videoStateObject, isOnline, state.baseTime)
                }
            } else {
                val liveStateKey = if (isReplay) "replayVideoState" else "liveVideoState"
                if (state.data?.has(liveStateKey) == true) {
                    // The state data is parsed again as an org.json object so processInstruction
                    // gets the same type on both paths.
                    val videoStateObject = JSONObject(state.data.toString()).optJSONObject(liveStateKey)
                    processInstruction(videoStateObject, isOnline, state.baseTime)
                }
            }
        } catch (t: Throwable) {
            logger.e(t)
        }
    }

    @CallSuper
    protected open suspend fun processInstruction(
        jsonObject: JSONObject?,
        isOnline: Boolean,
        receivedTimestamp: Long
    ) {
        logger.i("processInstruction: fromSeek=${isOnline} jsonObject=${jsonObject}")
        // A state with no usable instruction counts as "no video": if something is loaded, it is
        // destroyed.
        if (jsonObject == null || !jsonObject.has("ext") || !jsonObject.has("instruction")) {
            if (currentUrl != null) {
                emit(operations, VideoOperation.Destroy)
            }
            return
        }
        // In replay, the position is only applied when the state comes from a seek
        val needSeekVideoPosition = !(isReplay && !isOnline)
        logger.i("needSeekVideoPosition: $needSeekVideoPosition")
        val instruction = jsonObject.optString("instruction")
        // ext is a JSON string nested inside a string field; if it is missing or malformed, the
        // JSONException goes up to the calling handler, which logs it.
        val ext = JSONObject(jsonObject.optString("ext"))
        val originalUrl = ext.optString("url")
        val urlKey = ext.optString("urlKey")
        (roomMetadataUseCase as? RoomMetadataUseCase)?.selectUrlKey(urlKey)
        val url = roomMetadataUseCase.resolveUrl(urlKey, originalUrl)

        // An unrecognised instruction emits nothing.
        when (instruction) {
            "load" -> {
                logger.i("load: url=$url")
                val currentUrl = this.currentUrl
                // If nothing is loaded, the URL is loaded. If the same URL is loaded, it rewinds
                // to 0 and pauses. If another URL is loaded, that one is destroyed first.
                if (currentUrl == null) {
                    emit(operations, VideoOperation.Load(url))
                } else {
                    if (currentUrl == url) {
                        emit(operations, VideoOperation.Seek(0))
                        emit(operations, VideoOperation.Pause)
                    } else {
                        emit(operations, VideoOperation.Destroy)
                        emit(operations, VideoOperation.Load(url))
                    }
                }
            }

            "play" -> {
                val instructionPosition = ext.optLong("position")
                // A default of -1 marks a missing currentTs; in that case play starts with no seek
                // at all.
                val serverCurrentTs = ext.optLong("currentTs", -1L)
                logger.i("play: url=$url, position=$instructionPosition, currentTs=$serverCurrentTs")
                // Loading first makes any following Seek and Play apply to this instruction's
                // video.
                ensureVideoUrl(url)
                if (needSeekVideoPosition) {
                    if (serverCurrentTs >= 0) {
                        emit(
                            operations, VideoOperation.Seek(
                                computeSeekPosition(
                                    instructionPosition,
                                    serverCurrentTs,
                                    receivedTimestamp
                                )
                            )
                        )
                    }

                }
                emit(operations, VideoOperation.Play)
            }

            "pause" -> {
                val instructionPosition = ext.optLong("position")
                logger.i("pause: url=$url, position=$instructionPosition")
                ensureVideoUrl(url)
                if (needSeekVideoPosition) {
                    // Unlike play, pause seeks to the raw position with no adjustment for elapsed
                    // time.
                    emit(operations, VideoOperation.Seek(instructionPosition))
                }
                emit(operations, VideoOperation.Pause)
            }

            "complete" -> {
                // Handled the same as pause: the player is parked at the final position.
                val instructionPosition = ext.optLong("position")
                logger.i("complete: url=$url, position=$instructionPosition")
                ensureVideoUrl(url)
                if (needSeekVideoPosition) {
                    emit(operations, VideoOperation.Seek(instructionPosition))
                }
                emit(operations, VideoOperation.Pause)
            }

            "destroy" -> {
                logger.i("destroy: url=$url")
                emit(operations, VideoOperation.Destroy)
            }
        }
    }

    private suspend fun ensureVideoUrl(url: String?) {
        // This compares against the URL most recently recorded by the collectors, and a Destroy is
        // emitted only when some URL is already loaded.
        if (currentUrl != url) {
            if (currentUrl != null) {
                emit(operations, VideoOperation.Destroy)
            }
            emit(operations, VideoOperation.Load(url))
        }
    }
}
