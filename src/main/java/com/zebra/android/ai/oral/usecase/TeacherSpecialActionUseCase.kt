package com.zebra.android.ai.oral.usecase

import com.zebra.android.ai.oral.usecase.engine.BaseEngineUseCase
import kotlinx.coroutines.CoroutineScope
import unnamed.IUserDataUseCase

/** The teacher's special actions in a live room, over the room's engine, user data and the student's voice activity. */
class TeacherSpecialActionUseCase(
    val coroutineScope: CoroutineScope,
    val engineUseCase: BaseEngineUseCase,
    val userDataUseCase: IUserDataUseCase,
    val studentVadStatusUseCase: StudentVadStatusUseCase,
)
