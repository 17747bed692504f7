package unnamed

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The AI-oral room's user-data use case (minified name of the first commit), as the room's use cases
 * read it: [d] is the stream of user data that the engine delivers; [getUserDataFlags] pairs each
 * with whether it counts for this student (a replay counts only the data sent to the student).
 */
interface ug1 {
    fun d(): SharedFlow<IUserData>

    fun getUserDataFlags(): Flow<Pair<IUserData, Boolean>>
}
