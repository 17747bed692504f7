package com.zebra.android.ai.oral.replay

import com.vallenix.zebra.live.room.ReplayEngineManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The AI-oral class replay's engine: the room replay engine ([ReplayEngineManager]) that also says
 * where each seek goes ([timestamps], starting at 0 once prepared), its [speed], and whether the replay is
 * prepared at its position ([prepared]: false from a seek's start until the room and the media are
 * there again).
 */
class AiOralReplayEngineManager : ReplayEngineManager() {

    private val preparedState = MutableStateFlow(false)
    private val timestampFlow = MutableSharedFlow<Long>(replay = 1, extraBufferCapacity = 16)
    private val seekStartFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 16)

    private val speedState = MutableStateFlow(1f)

    val prepared: StateFlow<Boolean> = preparedState.asStateFlow()
    val speed: StateFlow<Float> = speedState.asStateFlow()
    val timestamps: SharedFlow<Long> = timestampFlow.asSharedFlow()

    /** One each time a seek starts. */
    val seekStarts: SharedFlow<Unit> = seekStartFlow.asSharedFlow()

    /** Prepares the replay of the given length at its start, paused. */
    fun prepare(durationInMs: Long) {
        setDurationInMs(durationInMs)
        timestampFlow.tryEmit(0)
        preparedState.value = true
    }

    override fun setReplaySpeed(speed: Float) {
        super.setReplaySpeed(speed)
        speedState.value = speed
    }

    override fun onSeek(positionInMs: Long) {
        preparedState.value = false
        timestampFlow.tryEmit(positionInMs)
        seekStartFlow.tryEmit(Unit)
    }

    override fun onSeekCompleted(positionInMs: Long) {
        preparedState.value = true
    }
}
