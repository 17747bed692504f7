package unnamed

/**
 * The state of the web commands of a replay recording: the latest command, whether it still waits
 * for its callback, and errorCode 0 unless it failed or timed out (then [error] holds why).
 */
data class ReplayRecordStatus(
    val token: ReplayToken? = null,
    val pending: Boolean = false,
    val errorCode: Int = 0,
    val error: Throwable? = null,
) {
    companion object {
        const val ERROR_FAILED = 1
    }
}
