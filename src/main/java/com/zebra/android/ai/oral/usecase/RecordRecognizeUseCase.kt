package com.zebra.android.ai.oral.usecase

import kotlinx.coroutines.CoroutineScope
import unnamed.AiOralLiveEngine
import unnamed.AiOralRoomSource
import unnamed.IUserDataUseCase

/**
 * The student's in-class recording and recognition as the live presenter holder builds it: over the
 * room's user data and engine, the student's voice activity, both mic states, the network
 * condition and the teacher; the room sets its metadata ([roomSource]) once it is initialised.
 */
class RecordRecognizeUseCase(
    val coroutineScope: CoroutineScope,
    val userDataUseCase: IUserDataUseCase,
    val engine: AiOralLiveEngine,
    val studentVadStatusUseCase: StudentVadStatusUseCase,
    val studentMicStateUseCase: StudentMicStateUseCase,
    val teacherMicStateUseCase: TeacherMicStateUseCase,
    val networkConditionUseCase: NetworkConditionUseCase,
    val teacherUseCase: RiveTeacherUseCase,
) {
    var roomSource: AiOralRoomSource? = null
}
