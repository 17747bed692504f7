package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** A screen's view model with the screen's common events (a replay recording logs each by its type). */
open class CommonViewModel : ViewModel() {
    val eventSource = EventSource()

    class EventSource {
        private val events = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

        fun observeEvents(): Flow<Any?> = events
    }
}
