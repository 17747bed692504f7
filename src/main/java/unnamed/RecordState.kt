package unnamed

/**
 * The native layout's transitions while a replay records: the latest transition's number, how many
 * are still running and the layout asked for, the layout now shown, and whether the latest failed.
 */
data class RecordState(
    val layoutTransitionSequence: Long = 0L,
    val pendingTransitionCount: Int = 0,
    val targetLayout: String? = null,
    val currentLayout: String? = null,
    val transitionFailed: Boolean = false,
    val failureMessage: String? = null,
) {
    /** No transition is running. */
    fun isReady(): Boolean = pendingTransitionCount == 0
}
