package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The text of the teacher's chat box, null while none shows. */
interface ChatTextProvider {
    fun getChatText(): StateFlow<String?>
}
