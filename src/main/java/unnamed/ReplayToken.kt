package unnamed

/**
 * One web command sent to the page while a replay is recorded, waiting for its callback. The
 * sequence counts the commands of one generation.
 */
data class ReplayToken(val generation: Long, val sequence: Long, val callbackId: String?)
