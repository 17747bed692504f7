package com.zebra.android.ai.oral.presenter

import com.vallenix.zebra.live.room.LiveEngineManager
import com.zebra.android.ai.oral.usecase.engine.EngineLiveUseCase
import com.zebra.android.ai.oral.usecase.roominit.LiveInitializeUseCase
import unnamed.EpisodeReplayListener
import unnamed.LiveEngineFacade
import unnamed.LivePlayEngineBridge

/**
 * Live-room holder: forwards the engine manager, mode and facade by name; mode defaults to
 * ROOM_LIVE and the facade to LivePlayEngineBridge. A room that keeps its engine elsewhere hands it
 * over ([liveEngineUseCase]); else the holder makes its own.
 */
class LiveUseCaseHolderPresenter(
    val initializeUseCase: LiveInitializeUseCase = LiveInitializeUseCase(),
    userDataUseCase: EpisodeReplayListener,
    liveEngineManager: LiveEngineManager? = LiveEngineManager(),
    liveEngineMode: AiOralLiveEngineMode = AiOralLiveEngineMode.ROOM_LIVE,
    liveEngineFacade: LiveEngineFacade = LivePlayEngineBridge.INSTANCE,
    liveEngineUseCase: EngineLiveUseCase? = null,
) : UseCaseHolderPresenter(
    userDataUseCase,
    initializeUseCase,
    liveEngineManager = liveEngineManager,
    liveEngineMode = liveEngineMode,
    liveEngineFacade = liveEngineFacade,
    liveEngineUseCase = liveEngineUseCase
)
