package unnamed

/**
 * Issues the tokens of one recording generation. Only the latest issued token is current; a
 * callback or timeout of an older one no longer changes the status. Callers hold their own lock.
 */
class ReplayTokenRegistry(generation: Long = 0L) {
    var generation = generation
        private set
    private var sequence = 0L
    private var status = ReplayRecordStatus()

    fun issue(callbackId: String?): ReplayToken {
        sequence += 1
        val token = ReplayToken(generation, sequence, callbackId)
        status = ReplayRecordStatus(token, pending = true)
        return token
    }

    fun current(): ReplayRecordStatus = status

    /** Starts the next generation: no token issued before is current any more. Returns the new generation. */
    fun reset(): Long {
        generation += 1
        sequence = 0L
        status = ReplayRecordStatus()
        return generation
    }

    fun isCurrent(token: ReplayToken): Boolean = status.token == token

    /** Settles [token]: done when [cause] is null, else failed. A stale token leaves the status as it is. */
    fun fail(token: ReplayToken, cause: Throwable?): ReplayRecordStatus {
        if (isCurrent(token)) {
            val errorCode = if (cause == null) 0 else ReplayRecordStatus.ERROR_FAILED
            status = ReplayRecordStatus(token, pending = false, errorCode = errorCode, error = cause)
        }
        return status
    }
}
