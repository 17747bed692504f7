/*
 * Builds the replay-room holder. It passes the replay engine manager and the agent-replay flag to
 * the base presenter, fixes the engine mode to REPLAY and leaves the live-engine arguments at the
 * base defaults.
 */
package com.zebra.android.ai.oral.presenter

import com.zebra.android.ai.oral.replay.AiOralReplayEngineManager
import com.zebra.android.ai.oral.usecase.roominit.ReplayInitializeUseCase
import unnamed.EpisodeReplayListener

class ReplayUseCaseHolderPresenter(
    val initializeUseCase: ReplayInitializeUseCase = ReplayInitializeUseCase(),
    userDataUseCase: EpisodeReplayListener,
    replayEngineManager: AiOralReplayEngineManager? = null,
    isAgentReplay: Boolean = false
) : UseCaseHolderPresenter(
    userDataUseCase,
    initializeUseCase,
    replayEngineManager = replayEngineManager,
    liveEngineMode = AiOralLiveEngineMode.REPLAY,
    isAgentReplay = isAgentReplay
)
