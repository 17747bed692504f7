package unnamed

import kotlinx.coroutines.flow.Flow

/** The names of the events that the teacher's animation fires, as they come. */
interface EventFlowSource {
    val events: Flow<String>
}
