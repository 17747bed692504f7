/*
 * Logs each voice-activity change and forwards the new flag to the use case's VAD status.
 */
package com.zebra.android.ai.oral.usecase

import unnamed.LogProvider

internal class VadChangeHandler(private val useCase: AiOralAgentMicControlUseCase) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isVad: Boolean) {
        LogProvider.loggerFor(useCase).info("agent user vad changed: $isVad")
        useCase.vadStatusUseCase.update(isVad)
    }
}
