package unnamed

import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the continuation with value. Only an active continuation is resumed, so a cancelled or
 * already-resumed one is left untouched.
 */
fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    if (isActive) {
        resumeWith(Result.success(value))
    }
}
