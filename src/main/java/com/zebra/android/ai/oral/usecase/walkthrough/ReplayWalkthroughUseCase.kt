package com.zebra.android.ai.oral.usecase.walkthrough

import com.zebra.android.ai.oral.presenter.UseCaseHolderPresenter
import com.zebra.android.ai.oral.replay.AiOralReplayEngineManager
import com.zebra.android.ai.oral.usecase.engine.EngineReplayUseCase
import unnamed.ChatLoopMonitor
import unnamed.IUserDataUseCase

/** The replay's walkthrough, over the holder, its chat-loop monitor, engine, user data and replay engine. */
class ReplayWalkthroughUseCase(
    val presenter: UseCaseHolderPresenter,
    val chatLoopMonitor: ChatLoopMonitor,
    val engine: EngineReplayUseCase,
    val userDataUseCase: IUserDataUseCase,
    val replayEngineManager: AiOralReplayEngineManager,
) : WalkthroughUseCase
