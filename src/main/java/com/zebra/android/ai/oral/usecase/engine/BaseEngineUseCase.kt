package com.zebra.android.ai.oral.usecase.engine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import unnamed.OralEngineState

/**
 * The room's engine as the room's use cases take it, live or replay: its state ([OralEngineState])
 * and the seeks of a replay as they start ([seekStartFlow]; a live room never seeks), and whether a
 * replay plays or is paused ([replayPlayingFlow]; a live room never pauses).
 */
interface BaseEngineUseCase : OralEngineState {
    fun seekStartFlow(): Flow<Unit>

    fun replayPlayingFlow(): Flow<Boolean> = emptyFlow()
}
