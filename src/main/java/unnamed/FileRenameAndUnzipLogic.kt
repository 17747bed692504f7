package unnamed

import java.io.File

/** Puts a downloaded file where its resource lives: moved, or unpacked when it is a zip. */
interface FileRenameAndUnzipLogic {
    fun place(url: String, downloaded: File, rootDir: File): Boolean
}
