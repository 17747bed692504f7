/*
 * Declares something that exposes a mutable state flow and binds to a lifecycle owner and
 * coroutine scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.LifecycleOwner

interface FlowBinder {
    fun bindLifecycle(owner: LifecycleOwner, scope: CoroutineScope)
    fun attachScope(scope: CoroutineScope)

    /**
     * The star projection lets callers read the value but not set it without a cast.
     */
    val stateFlow: MutableStateFlow<*>
}
