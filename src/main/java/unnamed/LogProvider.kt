package unnamed

/**
 * A class that logs under the tag of its business area: [BizLoggable] under the name that part of
 * the code gives it, with the log trees that callers ask of it by owner or by tag.
 */
interface LogProvider : BizLoggable {
    companion object {
        @JvmStatic
        fun loggerFor(loggable: BizLoggable): TreeLogger.LogTree = loggable.logger()

        @JvmStatic
        fun forTag(tag: String): TreeLogger.LogTree = LogFactory.createBizTree(LogTag(tag))
    }
}
