package unnamed

/**
 * A [BizLoggable] that reads its log tree as the property [logger].
 */
interface Loggable : BizLoggable {
    val logger: TreeLogger.LogTree
        get() = logger()
}
