package unnamed

/** Writes a trace line, by the name of the step, to the app's log. */
object TraceLogger {
    private val tree = LogFactory.createBizTree(LogTag("Trace"))

    fun log(name: String) {
        tree.info(name)
    }
}
