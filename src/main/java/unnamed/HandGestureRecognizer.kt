package unnamed

import kotlinx.coroutines.flow.SharedFlow
import org.json.JSONObject

/**
 * The student's hand gestures: once recognition is on ([setHandGestureRecognition], at most one
 * gesture per throttle interval), each gesture comes as JSON on [gestures].
 */
interface HandGestureRecognizer {
    val gestures: SharedFlow<JSONObject>
    suspend fun setHandGestureRecognition(enable: Boolean, throttleInterval: Int): Boolean
}
