package unnamed

import com.zebra.android.ai.oral.data.ImagePosition
import kotlinx.coroutines.flow.StateFlow

/**
 * The class web app's presenter as the page and the room reach it: the page's JS and view ready,
 * a reload of the page, the countdown hidden and the image placed.
 */
interface AiOralWebAppCallback {
    val jsViewReadyState: StateFlow<Boolean>

    fun onJsReady()

    fun onJsViewReady()

    fun reloadWebApp()

    fun hideCountdown(callback: (Unit) -> Unit)

    suspend fun setImagePosition(position: ImagePosition): Result<Unit>
}
