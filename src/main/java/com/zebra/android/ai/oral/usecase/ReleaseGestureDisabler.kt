package com.zebra.android.ai.oral.usecase

import kotlinx.coroutines.CoroutineScope
import unnamed.AiOralLiveEngine
import unnamed.BizLoggable

/**
 * Turns hand gesture recognition off each time the live engine announces its release.
 */
internal class ReleaseGestureDisabler(
    private val liveEngineUseCase: AiOralLiveEngine,
    private val requestFlow: HandGestureUseCase,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends for as long as eventFlow keeps emitting; every event, whatever its payload,
        // triggers the check below.
        liveEngineUseCase.eventFlow.collect {
            if (requestFlow.enabled) {
                BizLoggable.logger(requestFlow).debug("Before engine release, disable hand gesture recognition")
                requestFlow.disableRecognition()
            }
        }
    }
}
