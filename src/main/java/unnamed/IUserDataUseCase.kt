package unnamed

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.widget.WidgetKeyOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.SharedFlow

/**
 * The AI-oral room's user-data use case, as the room's use cases
 * read it: [d] is the stream of user data that the engine delivers; [getUserDataFlags] pairs each
 * with whether it counts for this student (a replay counts only the data sent to the student).
 */
interface IUserDataUseCase {
    fun d(): SharedFlow<IUserData>

    fun getUserDataFlags(): Flow<Pair<IUserData, Boolean>>

    /** The user data, as the room's presenters and error use case read it ([d]). */
    fun userDataFlow(): Flow<IUserData> = d()

    /** The widget events and states that count for this student, as the web-app presenters read them. */
    fun widgetOwnerFlow(): Flow<IUserData> =
        getUserDataFlags().filter { it.second && it.first is WidgetKeyOwner }.map { it.first }

    /** The widget events and states, each with whether it counts for this student, as the egg module collects them. */
    fun widgetEvents(): Flow<Pair<WidgetKeyOwner, Boolean>> =
        getUserDataFlags().mapNotNull { (data, counts) -> (data as? WidgetKeyOwner)?.let { it to counts } }
}
