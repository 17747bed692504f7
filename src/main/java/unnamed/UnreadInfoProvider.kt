package unnamed

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether a tab has something unread (its red dot), asked of the server on each refresh and resume. */
interface UnreadInfoProvider {
    fun getRedPointFlow(): MutableStateFlow<Boolean?>

    fun refreshUnreadInfo(coroutineScope: CoroutineScope)

    fun refreshOnResume(lifecycleOwner: LifecycleOwner, coroutineScope: CoroutineScope)
}
