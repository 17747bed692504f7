package com.zebra.android.ai.oral.usecase

import com.zebra.android.ai.oral.usecase.engine.BaseEngineUseCase
import unnamed.IUserDataUseCase

/**
 * What the room's audio player starts with once it is ready, over the room's engine, state and
 * user data; its work is known only by its call from [PlayAudioUseCase], so [onReady] does none.
 */
internal class BlockingTonePlayer(
    val engineUseCase: BaseEngineUseCase,
    val audioSource: RoomStateUseCase,
    val userDataUseCase: IUserDataUseCase,
    val playAudioUseCase: PlayAudioUseCase,
) {
    fun onReady() {
    }
}
