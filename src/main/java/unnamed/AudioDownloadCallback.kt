package unnamed

import java.io.File

/** Told where a downloaded audio file is, or that it did not come. */
interface AudioDownloadCallback {
    fun onSuccess(file: File)

    fun onFailed()
}
