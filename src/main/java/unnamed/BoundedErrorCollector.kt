/*
 * Holds exceptions reported through recordError, optionally tagging each with the file path
 * currently set on the collector.
 */
package unnamed

import java.nio.file.FileSystemException
import java.nio.file.Path

/**
 * Counts every recorded error but keeps at most [maxErrors] of them.
 */
class BoundedErrorCollector {
    var path: Path? = null
    @JvmField val maxErrors: Int = 64
    @JvmField val errors: MutableList<Exception> = ArrayList<Exception>()
    @JvmField var errorCount: Int = 0

    fun recordError(ex: Exception) {
        errorCount++
        if (errors.size < maxErrors) {
            // With a path set, the stored entry is a FileSystemException naming that path, with
            // the original as its cause; errorCount still grows after the list is full.
            val exception = if (path != null) {
                FileSystemException(path.toString()).initCause(ex) as FileSystemException
            } else {
                ex
            }
            errors.add(exception)
        }
    }

}
