/*
 * Resets a BaseMicStateUseCase when invoked as a suspend function: volume goes to 0, the mute flag
 * to false and the mic state to NONE.
 */
package com.zebra.android.ai.oral.usecase

import com.zebra.android.ai.oral.api.MicState

internal class BaseMicStateInitializer(private val micStateUseCase: BaseMicStateUseCase) : suspend (Long) -> Unit {
    override suspend fun invoke(delayMs: Long) {
        micStateUseCase.volume.value = 0
        micStateUseCase.muted.value = false
        micStateUseCase.micStateMutable.value = MicState.NONE
    }

}
