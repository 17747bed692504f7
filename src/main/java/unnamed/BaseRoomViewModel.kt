/*
 * Base ViewModel for a room screen that forwards RoomInitialUseCase and AiOralRoomSource calls to
 * the injected objects through Kotlin delegation. It keeps the other use cases as private fields,
 * and bindUseCases ties them to the room source and viewModelScope.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

abstract class BaseRoomViewModel(
    roomInitialUseCase: RoomInitialUseCase,
    roomMetadataUseCase: AiOralRoomSource,
    userDataUseCase: EpisodeReplayListener,
    engineUseCase: OralEngineState,
    roomLayoutUseCase: AiOralLayoutController,
    teacherUseCase: TeacherUseCase,
    fullTeacherChatBoxUseCase: FullTeacherChatBoxUseCase,
) : ViewModel(),
    RoomInitialUseCase by roomInitialUseCase,
    AiOralRoomSource by roomMetadataUseCase,
    BizLoggable
{

    private val roomMetadataUseCase = roomMetadataUseCase
    private val userDataUseCase = userDataUseCase
    private val engineUseCase = engineUseCase
    private val roomLayoutUseCase = roomLayoutUseCase
    private val teacherUseCase = teacherUseCase
    private val fullTeacherChatBoxUseCase = fullTeacherChatBoxUseCase

    // Subclasses call this once the ViewModel exists. The engine starts last, after user data and
    // layout are already bound to the same room source it receives.
    fun bindUseCases() {
        userDataUseCase.bind(roomMetadataUseCase)
        teacherUseCase.bindScope(viewModelScope)
        roomLayoutUseCase.bind(roomMetadataUseCase)
        engineUseCase.start(viewModelScope, roomMetadataUseCase, userDataUseCase)
    }

}
