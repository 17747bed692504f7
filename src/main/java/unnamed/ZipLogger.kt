package unnamed

/** The log of the zipping of files (log packages). */
object ZipLogger {
    val tree: Forest
        get() = TreeLogger.tag("ZipLogger")
}
