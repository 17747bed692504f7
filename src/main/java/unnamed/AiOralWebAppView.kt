package unnamed

import com.vallenix.zebra.live.common.mvp.IBaseV
import com.zebra.android.ai.oral.data.ImagePosition
import com.zebra.android.ai.oral.webapp.AiOralWebAppFragment
import org.json.JSONObject

/**
 * The class web app's module view as its presenter drives it: the page's fragment, the flash and
 * countdown over it, the image beside it, a room instruction (a video sticker) and a reset of its
 * views.
 */
interface AiOralWebAppView : IBaseV {
    val webAppFragment: AiOralWebAppFragment

    fun resetViews()

    fun handleRoomInstruction(jsonObject: JSONObject, roomMetadataUseCase: AiOralRoomSource)

    fun showFlash(callback: (JSONObject) -> Unit)

    fun hideFlash(callback: (Unit) -> Unit)

    fun showCountdown(callback: (JSONObject) -> Unit)

    fun hideCountdown(callback: (Unit) -> Unit)

    suspend fun setImagePosition(position: ImagePosition): Result<Unit>
}
