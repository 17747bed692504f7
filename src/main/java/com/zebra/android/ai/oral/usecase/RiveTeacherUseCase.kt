package com.zebra.android.ai.oral.usecase

import com.zebra.android.ai.oral.usecase.engine.BaseEngineUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import unnamed.EventFlowSource
import unnamed.IPlayAudioUseCase
import unnamed.IUserDataUseCase

/**
 * The room's Rive teacher as the presenter holder builds it: over the engine, the room state, the
 * user data, the layout, the audio player and the mouth blend, with the live pair of modes (x, y)
 * or the replay pair (z, A). The student's recognition is handed the teacher; the touch
 * interactions read its animation's events.
 */
class RiveTeacherUseCase(
    val engineUseCase: BaseEngineUseCase,
    val roomStateUseCase: RoomStateUseCase,
    val userDataUseCase: IUserDataUseCase,
    val roomLayoutUseCase: RoomLayoutUseCase,
    val playAudioUseCase: IPlayAudioUseCase,
    val blendMouthUseCase: TeacherBlendMouthUseCase,
    val animationMode: Mode,
    val voiceMode: Mode,
) : EventFlowSource {
    /** The names of the events that the teacher's animation fires (the touch interactions wait on them). */
    override val events = MutableSharedFlow<String>(extraBufferCapacity = 16)

    /** Whether the teacher follows a live room or a replay. */
    enum class Mode { LIVE, REPLAY }

    companion object {
        val x = Mode.LIVE
        val y = Mode.LIVE
        val z = Mode.REPLAY
        val A = Mode.REPLAY
    }
}
