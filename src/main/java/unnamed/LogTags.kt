package unnamed

/** Log tags by name. */
object LogTags {
    fun tag(name: String): LogTag = LogTag(name)
}
