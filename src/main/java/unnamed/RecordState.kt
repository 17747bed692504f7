package unnamed

/**
 * The native layout's state while a replay is recorded: the sequence number of the last layout
 * change begun, how many changes are still running, the layout last asked for, and whether the last
 * change to end failed (with its message). Ready when no change is running.
 */
data class RecordState(
    val layoutTransitionSequence: Long = 0L,
    val pendingCount: Int = 0,
    val currentLayout: String? = null,
    val transitionFailed: Boolean = false,
    val failureMessage: String? = null,
) {
    fun isReady(): Boolean = pendingCount == 0
}
