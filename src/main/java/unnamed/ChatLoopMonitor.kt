package unnamed

import com.zebra.android.ai.oral.data.AiOralRoom
import com.zebra.android.ai.oral.usecase.walkthrough.widgetmodel.ChatLoopEventInfo
import kotlinx.coroutines.flow.StateFlow

/** Follows the class's chat loop in the room that [setRoom] gives: its latest state is [chatLoopInfoFlow]. */
interface ChatLoopMonitor {
    val chatLoopInfoFlow: StateFlow<ChatLoopEventInfo?>
    fun setRoom(room: AiOralRoom?)
}
