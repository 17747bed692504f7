package unnamed

import com.zebra.android.ai.oral.usecase.VideoOperation
import kotlinx.coroutines.flow.SharedFlow

/**
 * The room's video use case as the presenter holder keeps it: the video
 * operations it emits, the url it has loaded, the room metadata it resolves urls through, and the
 * positions where the video module's loading view shows and hides.
 */
interface IPlayVideoUseCase {
    var currentUrl: String?

    val operations: SharedFlow<VideoOperation>

    fun attachRoomMetadata(roomSource: AiOralRoomSource)

    fun showLoadingPosition(position: Long)

    fun hideLoadingPosition(position: Long)
}
