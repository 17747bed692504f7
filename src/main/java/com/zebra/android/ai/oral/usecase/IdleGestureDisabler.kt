package com.zebra.android.ai.oral.usecase

import com.zebra.android.ai.oral.data.EngineConnectionStatus
import unnamed.BizLoggable

/**
 * Turns hand gesture recognition off once the engine connection becomes idle.
 */
internal class IdleGestureDisabler(
    private val requestFlow: HandGestureUseCase,
) {
    suspend operator fun invoke(status: EngineConnectionStatus.IDLE) {
        // Only acts while enabled, so repeated IDLE updates neither log nor call disable again.
        if (requestFlow.enabled) {
            BizLoggable.logger(requestFlow).info("Engine disconnected, disable hand gesture recognition")
            requestFlow.disableRecognition()
        }
    }
}
