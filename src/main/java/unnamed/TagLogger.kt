package unnamed

/** Log lines under a tag: [logTag] sets the tag of the line that follows. */
class TagLogger {
    companion object {
        @JvmStatic
        fun logTag(tag: String) {
            TreeLogger.tag(tag)
        }

        @JvmStatic
        fun logI(message: String) = TreeLogger.info(message)

        @JvmStatic
        fun logThrowable(t: Throwable) = TreeLogger.tree.error(t)

        @JvmStatic
        fun logFailure(t: Throwable, message: String) = TreeLogger.tree.error(message + t)
    }
}
