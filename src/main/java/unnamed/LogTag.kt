package unnamed

/**
 * A log tag: the text that log lines of one area carry.
 */
interface LogTag {
    val tag: String
}
