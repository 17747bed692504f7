package unnamed

/**
 * The log tree of business-area log lines.
 */
object BizLog {
    @JvmField
    val tree = TreeLogger.DebugTree()
}
