package com.zebra.android.ai.oral.usecase

import unnamed.LiveMediaEngine

/**
 * The level of the student's voice that the engine sends, for the mic volume timer; null when the
 * microphone's engine reports no level.
 */
internal class MicVolumeSource(private val useCase: AiOralAgentMicControlUseCase) : () -> Int? {
    override fun invoke(): Int? = (useCase.microphoneCapability as? LiveMediaEngine)?.userAudioLevel
}
