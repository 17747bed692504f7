package unnamed

/** A declared file size as a number of bytes. */
object FileSizeUtils {
    /** The size, 0 when none is declared. */
    fun toLong(size: Long?): Long = size ?: 0L
}
