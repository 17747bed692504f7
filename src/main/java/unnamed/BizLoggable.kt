package unnamed

/**
 * A class that logs under the tag of its business area: logger() gives the shared log tree
 * tagged with bizTag.
 */
interface BizLoggable {
    val bizTag: LogTag

    fun logger(): Logger5.LogTree = LogFactory.createBizTree(bizTag)

    /** The same log tree, as a property. */
    val bizLogger: Logger5.LogTree
        get() = logger()

    /** The same log tree, as a property. */
    val log: Logger5.LogTree
        get() = logger()

    companion object {
        @JvmStatic
        fun logger(loggable: BizLoggable): Logger5.LogTree = loggable.logger()

        @JvmStatic
        fun getLogger(loggable: BizLoggable): Logger5.LogTree = loggable.logger()
    }
}
