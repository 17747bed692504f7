package unnamed

/** Log lines under a tag: [logTag] sets the tag of the line that follows. */
class TagLogger {
    companion object {
        @JvmStatic
        fun logTag(tag: String) {
            Logger5.tag(tag)
        }

        @JvmStatic
        fun logI(message: String) = Logger5.info(message)

        @JvmStatic
        fun logThrowable(t: Throwable) = Logger5.error(t)

        @JvmStatic
        fun logFailure(t: Throwable, message: String) = Logger5.error(message + t)
    }
}
