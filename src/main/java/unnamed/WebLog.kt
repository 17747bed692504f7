package unnamed

/** Log lines of the web app pages. */
object WebLog {
    /** Writes each line to the sink under one tag. */
    class TaggedLogger(private val sink: AppLogger.LogSink, private val tag: String) {
        fun log(msg: String) {
            sink.debug(tag, msg, null)
        }
    }

    /** "[node]-[key:value key:value]", a null value written as null. */
    @JvmStatic
    fun nullableToTag(nodeName: String, vararg params: Pair<String, Any?>): String =
        LogFactory.formatNodeLine(nodeName, *params)
}
