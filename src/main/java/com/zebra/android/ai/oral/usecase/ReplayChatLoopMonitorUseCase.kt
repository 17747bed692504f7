package com.zebra.android.ai.oral.usecase

import kotlinx.coroutines.CoroutineScope
import unnamed.ChatLoopMonitor
import unnamed.IUserDataUseCase

/**
 * The replay's chat-loop monitor: it follows the chat loop in the user data that the replay
 * delivers, as the live monitor does; [playProgressInMs] is the replay's position.
 */
class ReplayChatLoopMonitorUseCase(
    coroutineScope: CoroutineScope,
    userDataUseCase: IUserDataUseCase,
    val playProgressInMs: () -> Long,
) : ChatLoopMonitor by LiveChatLoopMonitorUseCase(coroutineScope, userDataUseCase)
