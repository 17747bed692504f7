package unnamed

/** Log lines under a tag: [logTag] sets the tag of the line that follows. */
class TagLogger {
    companion object {
        @JvmStatic
        fun logTag(tag: String) {
            Logger3.tag(tag)
        }

        @JvmStatic
        fun logI(message: String) = Logger3.info(message)

        @JvmStatic
        fun logThrowable(t: Throwable) = Logger3.tree.error(t)

        @JvmStatic
        fun logFailure(t: Throwable, message: String) = Logger3.tree.error(message + t)
    }
}
