package unnamed

/** Whether a failed download of a url is tried again: up to the batch's retry count. */
class RetryPolicy {
    fun shouldRetry(attempt: Int, maxRetryCount: Int): Boolean = attempt < maxRetryCount
}
