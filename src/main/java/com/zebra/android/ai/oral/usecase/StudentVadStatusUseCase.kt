package com.zebra.android.ai.oral.usecase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the student is speaking, as the engine's voice activity detection last said.
 */
class StudentVadStatusUseCase {
    private val vad = MutableStateFlow(false)

    val vadStatus: StateFlow<Boolean> = vad.asStateFlow()

    fun update(isVad: Boolean) {
        vad.value = isVad
    }
}
