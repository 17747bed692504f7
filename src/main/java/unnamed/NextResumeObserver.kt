package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the waiting coroutine at the lifecycle's next resume (at once when added to a resumed
 * lifecycle, which replays ON_RESUME), and leaves the lifecycle then.
 */
class NextResumeObserver(
    private val lifecycle: Lifecycle,
    private val continuation: CancellableContinuation<Unit>,
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        lifecycle.removeObserver(this)
        continuation.resumeIfActive(Unit)
    }
}
