package unnamed

/** How a share ended. Blocked: a filter of the platform stopped it before it started. */
sealed class ShareResult {
    object Success : ShareResult()

    object Cancel : ShareResult()

    object Blocked : ShareResult()

    data class Failure(val error: ShareError) : ShareResult()
}
