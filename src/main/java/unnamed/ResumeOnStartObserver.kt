/*
 * Resumes a waiting coroutine continuation with Unit when the owner starts, removing itself first
 * so later starts don't repeat it.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellableContinuation

class ResumeOnStartObserver(
    val continuation: CancellableContinuation<Unit>,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        continuation.resumeIfActive(Unit)
    }
}
