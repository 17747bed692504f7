package unnamed

/**
 * A class that logs under the tag of its business area: logger() gives the shared log tree
 * tagged with bizTag.
 */
interface BizLoggable {
    val bizTag: LogTag

    fun logger(): TreeLogger.LogTree = LogFactory.createBizTree(bizTag)

    /** The same log tree, as a property. */
    val bizLogger: TreeLogger.LogTree
        get() = logger()

    /** The same log tree, as a property. */
    val log: TreeLogger.LogTree
        get() = logger()

    companion object {
        @JvmStatic
        fun logger(loggable: BizLoggable): TreeLogger.LogTree = loggable.logger()

        @JvmStatic
        fun getLogger(loggable: BizLoggable): TreeLogger.LogTree = loggable.logger()
    }
}
