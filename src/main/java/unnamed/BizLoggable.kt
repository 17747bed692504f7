package unnamed

/**
 * A class that logs under the tag of its business area: logger() gives the shared log tree
 * tagged with bizTag.
 */
interface BizLoggable {
    val bizTag: LogTag

    fun logger(): Logger3.LogTree = LogFactory.createBizTree(bizTag)

    /** The same log tree, as a property. */
    val bizLogger: Logger3.LogTree
        get() = logger()

    /** The same log tree, as a property. */
    val log: Logger3.LogTree
        get() = logger()

    companion object {
        @JvmStatic
        fun logger(loggable: BizLoggable): Logger3.LogTree = loggable.logger()

        @JvmStatic
        fun getLogger(loggable: BizLoggable): Logger3.LogTree = loggable.logger()
    }
}
