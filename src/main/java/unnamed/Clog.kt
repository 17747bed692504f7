package unnamed

/**
 * A structured event log (the app's SLS events): keys and values gathered with [forKey], then
 * written as one event line.
 */
interface Clog {
    /** The log with [value] under [key] added; further keys go to the same event. */
    fun forKey(value: String, key: String): Clog

    fun info(event: String)

    fun warn(event: String)

    /** Writes [event] with the given key, value, key, value, ... pairs. */
    fun error(event: String, vararg keyValues: Any?)

    /** [forKey] for any value, as the recognizer's callers pass it. */
    fun withParam(value: Any?, key: String): Clog = forKey(value.toString(), key)

    fun i(event: String) = info(event)

    fun w(event: String) = warn(event)

    fun e(event: String) = error(event)
}
