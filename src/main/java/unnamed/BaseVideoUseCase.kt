package unnamed

import android.widget.FrameLayout
import com.zebra.android.ai.oral.usecase.WebAppVideoAdaptMode

/**
 * The class web app's native videos as the page's video commands drive them: a container to show
 * them in, then load (answers the player id once the first frame is ready), show in front of or
 * behind the page, play (once or looping), pause and dispose; release drops them all.
 */
interface BaseVideoUseCase {
    fun bindVideoContainer(
        videoContainer: FrameLayout,
        layerResetCallback: () -> Unit,
        visibilityCallback: (Boolean) -> Unit,
    )

    fun loadVideo(url: String, mode: WebAppVideoAdaptMode, callback: (Result<String>) -> Unit)

    fun showVideo(playerId: String, isBack: Boolean, callback: (Boolean) -> Unit)

    fun playVideo(playerId: String, isLoop: Boolean, callback: (Result<Unit>) -> Unit)

    fun disposeVideo(playerId: String): Boolean

    fun pauseVideo(playerId: String): Boolean

    fun release()
}
