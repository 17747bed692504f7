package unnamed

import com.bramenia.android.carp.dispatcher.CarpDispatcher
import java.util.TimerTask

/** Timer task that offers an idle action to the dispatcher's cache channel, which stores the cache. */
internal class FlushTimerTask(private val dispatcher: CarpDispatcher) : TimerTask() {
    override fun run() {
        dispatcher.cacheChannel.value.trySend(CarpDispatcher.DispatcherAction.IdleAction)
    }
}
