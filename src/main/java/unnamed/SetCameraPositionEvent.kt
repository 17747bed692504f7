package unnamed

import com.zebra.android.ai.oral.data.UiLayoutPosition
import org.json.JSONObject

/** Asks the class room to move a camera view ([type]) to [position]; the result goes to [callback]. */
data class SetCameraPositionEvent(
    val type: String,
    val position: UiLayoutPosition,
    val callback: (JSONObject) -> Unit,
)
