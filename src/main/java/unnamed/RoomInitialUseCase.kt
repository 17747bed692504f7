package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * A room's initialisation, as the room's view model takes it: [initRoom] runs it on a scope, [progress]
 * is its loading progress and [initResult] its outcome (null until it ends).
 */
interface RoomInitialUseCase {
    val progress: StateFlow<Int>
    val initResult: StateFlow<Result<Unit>?>
    fun initRoom(coroutineScope: CoroutineScope)
}
