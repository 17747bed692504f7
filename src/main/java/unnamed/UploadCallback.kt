package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Hands the outcome of a log upload to the coroutine waiting for it: "upload_success", or the
 * reason the upload failed.
 */
class UploadCallback(private val continuation: CancellableContinuation<String>) {

    fun onSuccess() = onResult(SUCCESS)

    fun onFailure(reason: String) = onResult(reason)

    private fun onResult(result: String) {
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }

    companion object {
        const val SUCCESS = "upload_success"
    }
}
