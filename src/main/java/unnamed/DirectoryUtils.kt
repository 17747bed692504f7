package unnamed

import java.io.File

/** File helpers of the app's storage. */
object DirectoryUtils {
    /** Copies from into to, replacing what to held. */
    @JvmStatic
    fun copyFile(from: File, to: File) {
        from.copyTo(to, overwrite = true)
    }
}
