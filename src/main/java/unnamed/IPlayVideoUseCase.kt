package unnamed

import com.zebra.android.ai.oral.usecase.RoomMetadataUseCase
import com.zebra.android.ai.oral.usecase.VideoOperation
import kotlinx.coroutines.flow.SharedFlow

/**
 * The room's video use case as the presenter holder keeps it (the first commit's fc1): the video
 * operations it emits, the url it has loaded, and the room metadata it resolves urls through.
 */
interface IPlayVideoUseCase {
    var currentUrl: String?

    val operations: SharedFlow<VideoOperation>

    fun setRoomMetadataUseCase(roomMetadataUseCase: RoomMetadataUseCase)
}
