package unnamed

/**
 * A structured event log (the app's SLS events): keys and values gathered with [forKey], then
 * written as one event of a path, with more key, value pairs given with it.
 */
interface Clog {
    /** The event being gathered with [id] under [key]; further keys go to the same event. */
    fun forKey(id: Any?, key: String): Clog

    /** Writes the error event [path] with the given key, value, key, value, ... pairs. */
    fun e(path: String, vararg internal: Any?)

    fun i(path: String, vararg internal: Any?)

    fun w(path: String, vararg internal: Any?)

    fun info(event: String) = i(event)

    fun warn(event: String) = w(event)

    fun error(event: String, vararg keyValues: Any?) = e(event, *keyValues)

    /** [forKey], as the recognizer's callers pass it. */
    fun withParam(value: Any?, key: String): Clog = forKey(value, key)
}
