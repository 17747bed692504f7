/*
 * Resumes a suspended coroutine through resumeIfActive the first time the observed owner reaches
 * onStart, removing itself first so later starts are ignored.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.CancellableContinuation

// 辅助类：监听 onStart 并通知协程恢复
class ContinuationResumeObserver(
    val continuation: CancellableContinuation<Unit>
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        // 收到后移除自己
        owner.lifecycle.removeObserver(this)
        // 恢复协程执行
        continuation.resumeIfActive(Unit)
    }
}
