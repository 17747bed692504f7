/*
 * When the engine reports CONNECTED, logs it and starts the use case's mic volume polling, with a
 * MicVolumeSource built from the use case as the reading. startTimer replaces any timer already
 * running.
 */
package com.zebra.android.ai.oral.usecase

import com.zebra.android.ai.oral.data.EngineConnectionStatus
import unnamed.LogProvider

internal class EngineConnectedHandler(private val useCase: AiOralAgentMicControlUseCase) :
    suspend (EngineConnectionStatus.CONNECTED) -> Unit {
    // 处理学生麦克风音量

    override suspend fun invoke(connected: EngineConnectionStatus.CONNECTED) {
        LogProvider.loggerFor(useCase).info("engine connected, start agent student mic volume timer")
        useCase.micStateUseCase.startTimer(MicVolumeSource(useCase))
    }
}
