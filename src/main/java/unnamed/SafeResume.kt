package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes the continuation unless it was resumed or cancelled already. */
fun <T> CancellableContinuation<T>.safeResume(value: T) {
    if (isActive) {
        resume(value)
    }
}

fun <T> CancellableContinuation<T>.resumeSafely(value: T) = safeResume(value)
