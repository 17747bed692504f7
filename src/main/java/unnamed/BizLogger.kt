package unnamed

/** The log tree of a class that logs under its business area (BizLoggable). */
object BizLogger {
    @JvmStatic
    fun of(loggable: BizLoggable): TreeLogger.LogTree = loggable.logger()
}
