package com.zebra.android.ai.oral.usecase

import com.zebra.android.ai.oral.api.VolumeLevel
import com.zebra.android.ai.oral.usecase.engine.BaseEngineUseCase
import unnamed.IMicStateUseCase

/** The student's microphone in the room: the mic state, voice commands and volume of [BaseMicStateUseCase]. */
class StudentMicStateUseCase(
    val roomStateUseCase: RoomStateUseCase,
    val engineUseCase: BaseEngineUseCase,
) : BaseMicStateUseCase(), IMicStateUseCase {
    override fun e(level: VolumeLevel) {
        volumeLevel.value = level
    }
}
