/*
 * On an IDLE engine status, logs it, clears the VAD flag and then resets the mic state use case,
 * which stops volume polling and clears the volume, the mute flag and the mic state.
 */
package com.zebra.android.ai.oral.usecase

import com.zebra.android.ai.oral.data.EngineConnectionStatus
import unnamed.LogProvider

internal class EngineDisconnectHandler(private val useCase: AiOralAgentMicControlUseCase) :
    suspend (EngineConnectionStatus.IDLE) -> Unit {

    override suspend fun invoke(disconnected: EngineConnectionStatus.IDLE) {
        LogProvider.loggerFor(useCase).info("engine disconnect, reset agent mic state")
        useCase.vadStatusUseCase.update(false)
        useCase.micStateUseCase.reset()
    }
}
