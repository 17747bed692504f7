package unnamed

import kotlinx.coroutines.CancellableContinuation

object ContinuationUtils {
    /** Resumes continuation with value unless it was already resumed or cancelled. */
    @JvmStatic
    fun <T> resumeSafely(continuation: CancellableContinuation<T>, value: T) {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(value))
        }
    }
}
