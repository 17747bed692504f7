package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes with value unless the continuation was already resumed or cancelled. */
fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    if (isActive) resume(value)
}
