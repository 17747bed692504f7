package com.zebra.android.ai.oral.usecase.engine

import android.os.Message
import com.vallenix.zebra.live.room.ReplayEngineManager
import com.vallenix.zebra.live.room.RoomMessageHandler
import com.zebra.android.ai.oral.data.EngineConnectionStatus
import com.zebra.android.ai.oral.replay.AiOralReplayActivityParams
import com.zebra.android.ai.oral.replay.AiOralReplayEngineManager
import com.zebra.android.ai.oral.replay.model.NewEpisodeReplayInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.AiOralRoomSource
import unnamed.BizLoggable
import unnamed.EpisodeReplayListener
import unnamed.EpisodeReplayView
import unnamed.LogTag

/**
 * The replay room's engine use case: the room's engine state told from the replay engine
 * ([replayEngineManager]). Once the replay info is set up ([setupReplay]) the engine is prepared at
 * 0 and connected; each seek's position comes on [getTimestampFlow] (its start on [seekStartFlow]),
 * the speed on [getSpeed], and [prepareCompleted] is false while a seek rebuilds the room.
 */
class EngineReplayUseCase(
    val scope: CoroutineScope,
    val replayEngineManager: AiOralReplayEngineManager,
) : EpisodeReplayView, BaseEngineUseCase, BizLoggable {

    override val bizTag: LogTag = LogTag("EngineReplayUseCase")

    private val engineStatus = MutableStateFlow<EngineConnectionStatus>(EngineConnectionStatus.IDLE())
    private val messageFlow = MutableSharedFlow<Message>(extraBufferCapacity = 16)
    private val enabledFlow = MutableSharedFlow<Boolean>(replay = 1)
    private val durationFlow = MutableSharedFlow<Long>(replay = 1)
    private val playingFlow = MutableStateFlow(false).also { playing ->
        replayEngineManager.addPlayStateListener(object : ReplayEngineManager.PlayStateListener {
            override fun onReplayPaused() {
                playing.value = false
            }

            override fun onReplayResumed() {
                playing.value = true
            }
        })
    }
    private val roomMessageHandler = RoomMessageHandler().also { it.registerMessageHandler(this) }

    /** The replay info set up, if any. */
    val replayInfo = MutableStateFlow<NewEpisodeReplayInfo?>(null)

    /** Whether the replay is prepared at its position. */
    val prepareCompleted: StateFlow<Boolean>
        get() = replayEngineManager.prepared

    /** The engine that plays the replay. */
    val engine: AiOralReplayEngineManager
        get() = replayEngineManager

    /** Prepares the replay of the room's replay info, at its start; no replay info leaves it idle. */
    fun setupReplay(info: NewEpisodeReplayInfo?, params: AiOralReplayActivityParams) {
        replayInfo.value = info
        if (info == null) {
            logger().info("no replay info for room ${params.roomId}")
            return
        }
        val duration = info.liveReplayInfoVO.duration
        replayEngineManager.prepare(duration)
        durationFlow.tryEmit(duration)
        enabledFlow.tryEmit(true)
        engineStatus.value = EngineConnectionStatus.CONNECTED
    }

    override fun onEpisodeReplayLoaded(replayInfo: NewEpisodeReplayInfo?, replayListener: EpisodeReplayListener) {
        this.replayInfo.value = replayInfo
    }

    fun currentProgress(): Long = replayEngineManager.playProgressInMs

    /**
     * Where a time of the class (ms from its start) is in the replay: the replay plays the class's
     * own clock from its start, so the two are the same.
     */
    fun toReplayTime(classTimeMs: Long): Long = classTimeMs

    override fun start(scope: CoroutineScope, source: AiOralRoomSource, listener: EpisodeReplayListener) {
        logger().info("replay engine of ${replayInfo.value?.liveReplayInfoVO?.duration} ms")
    }

    override fun handleMessage(msg: Message) {
        messageFlow.tryEmit(Message.obtain(msg))
    }

    override fun getMessageFlow(): SharedFlow<Message> = messageFlow

    override fun getEngineStatus(): StateFlow<EngineConnectionStatus> = engineStatus

    override fun getSpeed(): StateFlow<Float> = replayEngineManager.speed

    override fun getEnabledFlow(): SharedFlow<Boolean> = enabledFlow

    override fun getTimestampFlow(): SharedFlow<Long> = replayEngineManager.timestamps

    override fun getDurationFlow(): SharedFlow<Long> = durationFlow

    override fun seekStartFlow(): Flow<Unit> = replayEngineManager.seekStarts

    override fun replayPlayingFlow(): Flow<Boolean> = playingFlow

    override fun getRoomMessageHandler(): RoomMessageHandler = roomMessageHandler
}
