package unnamed

/**
 * The log tree of the media players.
 */
object MediaLog {
    @JvmField
    val tree = TreeLogger.DebugTree()
}
