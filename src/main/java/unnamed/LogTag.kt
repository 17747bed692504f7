package unnamed

/**
 * A log tag: the text that log lines of one area carry.
 */
interface LogTag {
    val tag: String
}

/** A tag of its own for one class, e.g. LogTag("AppUtils"). */
fun LogTag(tag: String): LogTag = object : LogTag {
    override val tag: String = tag
}
