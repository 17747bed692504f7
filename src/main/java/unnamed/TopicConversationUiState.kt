package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data.TopicConversationUnitList

/** What the topic-conversation list shows: the last request's state and the unit list (Compose state, read in composition). */
class TopicConversationUiState {
    var request: Request<TopicConversationUnitList> by mutableStateOf(Request.INIT)
    var unitList: TopicConversationUnitList? by mutableStateOf(null)
}

/** No list yet, or a list with no units. */
fun unitListIsEmpty(list: TopicConversationUnitList?): Boolean = list?.isEmpty() ?: true
