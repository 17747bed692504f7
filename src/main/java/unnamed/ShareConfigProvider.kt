/*
 * Supplies a topic conversation's share config: it is bound to a lifecycle owner and coroutine
 * scope, can report readiness, and is fetched by suspending.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.data.TopicConversationShareConfig
import kotlinx.coroutines.CoroutineScope

interface ShareConfigProvider {
    fun attach(lifecycleOwner: LifecycleOwner, scope: CoroutineScope)
    fun isReady(): Boolean
    /**
     * Returns null when there is no config to give.
     */
    suspend fun fetchShareConfig(): TopicConversationShareConfig?
}
