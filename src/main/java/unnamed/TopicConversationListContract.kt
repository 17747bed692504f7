package unnamed

import androidx.lifecycle.LifecycleOwner
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data.TopicConversationUnitList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The practice tab's topic-conversation list: its request state and list, loaded while the home lives. */
interface TopicConversationListContract {
    val requestFlow: MutableStateFlow<Request<TopicConversationUnitList>>
    val topicList: StateFlow<TopicConversationUnitList?>

    /** Shows the cached list, and refreshes it (or reports a share) on each resume of [owner]. */
    fun initialize(owner: LifecycleOwner, coroutineScope: CoroutineScope)

    fun refresh(coroutineScope: CoroutineScope)

    /** A share was started: the next pause and resume report it. */
    fun markShareInvoked()
}
