package unnamed

/**
 * The log tree of the media players.
 */
object MediaLog {
    @JvmField
    val tree = Logger3.DebugTree()
}
