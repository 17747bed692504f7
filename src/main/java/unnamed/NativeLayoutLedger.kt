package unnamed

/**
 * The layout changes of a replay being recorded: the last job id given out, the jobs still running
 * (id to layout) and the state they add up to.
 */
class NativeLayoutLedger {
    var lastJobId: Long = 0L
    val activeJobs: MutableMap<Long, String> = LinkedHashMap()
    var state: RecordState = RecordState()

    /**
     * Ends job [jobId] (failed when [error] is not null; else its layout is the one shown) and
     * returns the state without it.
     */
    @Synchronized
    fun complete(jobId: Long, error: Throwable?): RecordState {
        val layout = activeJobs.remove(jobId)
        state = state.copy(
            pendingTransitionCount = activeJobs.size,
            currentLayout = if (error == null && layout != null) layout else state.currentLayout,
            transitionFailed = error != null,
            failureMessage = error?.message,
        )
        return state
    }
}
