package com.zebra.android.ai.oral.usecase.walkthrough

import com.zebra.android.ai.oral.presenter.UseCaseHolderPresenter
import unnamed.AiOralLiveEngine
import unnamed.ChatLoopMonitor
import unnamed.IUserDataUseCase

/** The live room's walkthrough, over the holder, its chat-loop monitor, engine and user data. */
class LiveWalkthroughUseCase(
    val presenter: UseCaseHolderPresenter,
    val chatLoopMonitor: ChatLoopMonitor,
    val engine: AiOralLiveEngine,
    val userDataUseCase: IUserDataUseCase,
) : WalkthroughUseCase
