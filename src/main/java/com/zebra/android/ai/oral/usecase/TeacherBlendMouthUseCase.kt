package com.zebra.android.ai.oral.usecase

import com.zebra.android.ai.oral.usecase.engine.BaseEngineUseCase
import kotlinx.coroutines.CoroutineScope

/**
 * The teacher's mouth blend, for the teacher use case: over the room's engine and state, at the
 * position that [playProgressInMs] gives (0 in a live room, the replay's position in a replay).
 */
class TeacherBlendMouthUseCase(
    val coroutineScope: CoroutineScope,
    val engineUseCase: BaseEngineUseCase,
    val roomStateUseCase: RoomStateUseCase,
    val playProgressInMs: () -> Long,
)
