package unnamed

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * The teacher animation's touch interactions: once [init] runs on a scope, the interactions that the
 * room sends fire their actions through the callback (a widget type and its payload).
 */
interface IRiveInteractionUseCase {
    fun init(scope: CoroutineScope, userDataCallback: (Int, JSONObject) -> Unit)
}
