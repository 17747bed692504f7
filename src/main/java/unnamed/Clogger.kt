package unnamed

/**
 * Gathers the facts of one upload (its service, token request, outcome) and writes them as one
 * log line when the upload ends.
 */
class Clogger(private val event: String) {
    /** The service whose token the upload requested. */
    var requestFlow: String? = null
    private val fields = LinkedHashMap<String, String>()

    fun put(key: String, value: Any?): Clogger {
        synchronized(fields) { fields[key] = value.toString() }
        return this
    }

    fun report(outcome: String) {
        val line = synchronized(fields) { fields.entries.joinToString { "${it.key}=${it.value}" } }
        TreeLogger.tag("Clog").info("%s %s requestFlow=%s %s", event, outcome, requestFlow, line)
    }
}
